/*
 * Singleton that finds WeChat storage folders and sorts their subfolders into category path sets
 * by exact directory name. It can also sum chat video sizes and delete requested files, sending
 * every step to observers as Message codes. The constructor starts a HandlerThread named
 * wechat_clean and builds chatDirs from external storage, plus one extra numbered root on Xiaomi
 * devices. startCleanProcess posts MSG_CLEAN_START_OPEN to that thread, which scans each existing
 * chat directory two levels deep and then starts SizeCalcThread. A
 * MSG_CLEAN_SINGLE_FILE_DELETE_START message whose obj is a list of paths is handled on the same
 * worker thread, so scans and deletes run one after another.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.base.CommonApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WeChatCleaner extends CleanerBase {
    private static final int MSG_CLEAN_START_OPEN = 70001;
    private static final int MSG_CLEAN_ALL_FINISH = 70003;
    private static final int MSG_DELETE_START = 70004;
    public static final int MSG_CHAT_VIDEO_COMPLETE = 70006;

    private static final int MSG_CLEAN_SINGLE_FILE_UPDATE = 70014;
    public static final int MSG_CLEAN_SINGLE_FILE_DELETE_START = 70015;
    private static final int MSG_CLEAN_SINGLE_FILE_DELETING = 70016;
    public static final int MSG_CLEAN_SINGLE_FILE_DELETE_COMPLETE = 70017;

    public static WeChatCleaner instance = null;

    /**
     * Folder names compared with equals against directory names in scanDirectory; a name listed in
     * more than one list goes to whichever category is tested first there.
     */
    public static final List<String> imageFolders = Arrays.asList("image2");
    public static final List<String> videoFolders = Arrays.asList("video");
    // amr voice2
    public static final List<String> voiceFolders = Arrays.asList("voice2");
    public static final List<String> downloadFolders = Arrays.asList("Download", "attachment");
    public static final List<String> emojiFolders = Arrays.asList("emoji");
    public static final List<String> cacheFolders = Arrays.asList("browser", "backupRecover", "sfs", "Cache", "diskcache");
    public static final List<String> snsFolders = Arrays.asList("sns_ad_landingpages", "sns");
    public static final List<String> imageAndPackageFolders = Arrays.asList("image", "package");
    public static final List<String> iconFolders = Arrays.asList("brandicon", "openapi");

    /**
     * Absolute paths of matched folders, grouped by category and filled by scanDirectory; the
     * handler clears only the size maps, so paths found in earlier chat directories stay in these
     * sets.
     */
    public Set<String> imagePaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> videoPaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> voicePaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> downloadPaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> emojiPaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> cachePaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> snsPaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> packagePaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> iconPaths = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Static and appended to by addWeChatPaths on each constructor run, two entries per work root.
     */
    public static ArrayList<String> chatDirs = new ArrayList<>();
    /**
     * Category key, for example "key_chat_video", mapped to file path and byte length; sizeByKey
     * holds the summed total for the same key.
     */
    public ConcurrentHashMap<String, Map<String, Long>> folderSizesByKey = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Long> sizeByKey = new ConcurrentHashMap<>();

    public Map<String, Set<String>> imageExtensionMap = new HashMap<>();
    public Map<String, Set<String>> videoExtensionMap = new HashMap<>();
    public Map<String, Set<String>> voiceExtensionMap = new HashMap<>();

    public HandlerThread workerThread;
    public Handler workerHandler;

    /**
     * When not empty, startCleanProcess skips rescanning and only notifies MSG_DELETE_START; it is
     * cleared each time a chat directory scan begins.
     */
    public ConcurrentLinkedQueue pendingTasks = new ConcurrentLinkedQueue<>();

    public WeChatCleaner() {
        workerThread = new HandlerThread("wechat_clean");
        workerThread.start();
        // The handler is bound to the worker looper, so handleMessage runs off the main thread.
        workerHandler = new CleanHandler(workerThread.getLooper());

        imageExtensionMap.put("image", new HashSet<String>(Arrays.asList("png", "jpg", "jpeg", "gif")));
        videoExtensionMap.put("video", new HashSet<String>(Arrays.asList("mp4")));
        voiceExtensionMap.put("voice", new HashSet<String>(Arrays.asList("amr")));
        //add root path to workdir
        String seperator = File.separator;
        String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + seperator;
        String manufacturer = Build.MANUFACTURER;
        ArrayList<String> workDirs = new ArrayList<>();
        // The plain storage root is added before the try, so it is scanned even if the Xiaomi
        // probing throws.
        workDirs.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        try {
            // 如果是小米特殊处理多一个目录
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("xiaomi")) {
                StringBuffer sb = new StringBuffer();
                // Probes root/999 down to root/6 and keeps the first existing directory, for
                // example /storage/emulated/0/999; the loop never checks 5 or below.
                for (int i = 999; i > 5; i--) {
                    if (sb.length() != 0) {
                        sb.delete(0, sb.length());
                    }
                    sb.append(externalRoot);
                    sb.append(i);
                    File file = new File(sb.toString());
                    if (file.isDirectory()) {
                        workDirs.add(sb.toString());
                        break;
                    }
                }
                sb = new StringBuffer();
                for (int i = 999; i > 5; i--) {
                    if (sb.length() != 0) {
                        sb.delete(0, sb.length());
                    }
                    // The same descending probe, on /data/media/N.
                    sb.append("/data/media/");
                    sb.append(i);
                    File file = new File(sb.toString());
                    if (file.isDirectory()) {
                        workDirs.add(sb.toString());
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        // Each root gets both tencent/MicroMsg and Android/data/com.tencent.mm/MicroMsg appended
        // to chatDirs.
        for (String workDir : workDirs) {
            addWeChatPaths(workDir);
        }

    }

    /**
     * Double-checked lock so only one constructor call, and only one worker thread, is created.
     */
    public static WeChatCleaner getInstance() {
        if (instance == null) {
            synchronized (WeChatCleaner.class) {
                if (instance == null) {
                    instance = new WeChatCleaner();
                }
            }
        }

        return instance;
    }

    /**
     * 开始清理流程
     */
    public void startCleanProcess() {
        // Only shows a toast; the scan is still started when WeChat is missing.
        if (!PackageUtils.isWeChatInstalled(CommonApp.getInstance().getContext())) {
            ToastUtils.showShort("没有安装微信");
        }

        if (pendingTasks.isEmpty()) {
            workerHandler.sendEmptyMessage(MSG_CLEAN_START_OPEN);
        } else {
            Message msg = new Message();
            msg.what = MSG_DELETE_START;
            notifyObservers(msg);
        }
    }

    public class CleanHandler extends Handler {
        public CleanHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLEAN_START_OPEN:
                    // For example, with two chat dirs where only one exists, statusMap ends with
                    // one entry, 1 is not equal to 2, and the size thread starts.
                    ArrayList<String> workDirs = WeChatCleaner.chatDirs;

                    Map<String, Boolean> statusMap = new HashMap<>(16);

                    if (workDirs.size() > 0) {
                        for (String workDir : workDirs) {
                            if (CleanUtils.pathExists(workDir)) {
                                // Results and pending tasks are reset and MSG_DELETE_START is sent
                                // before each existing directory is scanned.
                                folderSizesByKey.clear();
                                sizeByKey.clear();
                                pendingTasks.clear();
                                Message message = new Message();
                                message.what = MSG_DELETE_START;
                                notifyObservers(message);
                                // Level 0 with a limit of 2 looks at the children of MicroMsg and
                                // at their children.
                                scanDirectory(workDir, 0, 2);
                            } else {
                                statusMap.put(workDir, false);
                            }
                        }
                    } else {
                        reportFinished();
                    }

                    // A statusMap as large as chatDirs means no directory exists, so finish is
                    // reported and no size calculation starts.
                    if (statusMap.size() == workDirs.size()) {
                        reportFinished();
                    } else {
                        folderSizesByKey.clear();
                        new SizeCalcThread(WeChatCleaner.this).start();
                    }
                    break;
                case MSG_CLEAN_SINGLE_FILE_DELETE_START:
                    deleteAndReport(WeChatCleaner.this, msg);
                    break;
            }
        }
    }

    public final void reportFinished() {
        Message message = new Message();
        message.what = MSG_CLEAN_ALL_FINISH;
        notifyObservers(message);
    }

    /**
     * 扫描目录，按目录名归类
     *
     * @param workDir 工作目录
     * @param level   目录层级
     * @param maxLevel 最大扫描目录层级
     */
    public final void scanDirectory(String workDir, int level, int maxLevel) {
        // With maxLevel 2, MicroMsg/<account>/image2 is found: <account> matches no list, so it
        // recurses at level 1, whose listing contains image2; anything one level deeper is never
        // listed.
        if (level >= maxLevel) {
            return;
        }
        File dir = new File(workDir);
        if (dir.exists()) {

            File[] files = dir.listFiles();
            // listFiles gives null on I/O errors or for non-directories, so that folder is
            // skipped.
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // Matched folders are recorded but not entered; plain files at these
                        // levels are ignored.
                        if (imageFolders.contains(file.getName())) {
                            imagePaths.add(file.getAbsolutePath());
                        } else if (videoFolders.contains(file.getName())) {
                            videoPaths.add(file.getAbsolutePath());
                        } else if (voiceFolders.contains(file.getName())) {
                            voicePaths.add(file.getAbsolutePath());
                        } else if (downloadFolders.contains(file.getName())) {
                            downloadPaths.add(file.getAbsolutePath());
                        } else if (emojiFolders.contains(file.getName())) {
                            emojiPaths.add(file.getAbsolutePath());
                        } else if (cacheFolders.contains(file.getName())) {
                            cachePaths.add(file.getAbsolutePath());
                        } else if (snsFolders.contains(file.getName())) {
                            snsPaths.add(file.getAbsolutePath());
                        } else if (imageAndPackageFolders.contains(file.getName())) {
                            packagePaths.add(file.getAbsolutePath());
                        } else if (iconFolders.contains(file.getName())) {
                            iconPaths.add(file.getAbsolutePath());
                        } else {
                            scanDirectory(file.getAbsolutePath(), level + 1, maxLevel);
                        }
                    }
                }
            }
        }
    }

    /**
     * 计算聊天视频文件大小，保存到sizeByKey
     */
    public void scanChatVideo() {
        // Files found under two video paths collapse into one map entry keyed by absolute path.
        ConcurrentHashMap<String, Long> folderMap = new ConcurrentHashMap<>();
        ArrayList<File> list = new ArrayList<>();
        for (String videoPath : videoPaths) {
            collectFiles(new File(videoPath), list);
        }
        for (File file : list) {
            folderMap.put(file.getAbsolutePath(), file.length());
        }
        // Stored before recordSize so getSizeMap and getTotalSize agree once the message is sent.
        folderSizesByKey.put("key_chat_video", folderMap);
        recordSize("key_chat_video", folderMap);

        Message message = new Message();
        message.what = MSG_CHAT_VIDEO_COMPLETE;
        message.obj = folderMap;
        notifyObservers(message);
    }

    /**
     * 递归获取单个文件夹下最小单位的所有文件，保存到集合中
     */
    public final void collectFiles(File file, ArrayList<File> fileList) {
        // Hidden names are skipped only for files; hidden directories are still descended into.
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            //隐藏文件不添加
            if (file.getName().startsWith(".")) {
                return;
            }
            // Each kept file also sends MSG_CLEAN_SINGLE_FILE_UPDATE with its path, so observers
            // get one message per file.
            fileList.add(file);

            Message message = new Message();
            message.what = MSG_CLEAN_SINGLE_FILE_UPDATE;
            message.obj = file.getAbsolutePath();
            // 通知扫码更新
            notifyObservers(message);

        } else {
            //文件夹不成为文件项
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // 递归执行
                    collectFiles(f, fileList);
                }
            }
        }
    }


    public Map<String, Long> getSizeMap(String key) {
        return folderSizesByKey.get(key);
    }

    public long getTotalSize(String key) {
        // Returns 0 for a key that was never recorded.
        return sizeByKey.get(key) == null ? 0 : sizeByKey.get(key);
    }

    /**
     * Sums every length in the map, so an empty map records 0; the result replaces any earlier
     * total for the key.
     */
    public final void recordSize(String key, Map<String, Long> folderMap) {
        long totalSize = 0;
        for (String path : folderMap.keySet()) {
            totalSize += folderMap.get(path);
        }
        sizeByKey.put(key, totalSize);
    }

    /**
     * Builds paths by string concatenation; nothing here checks that they exist, and the scan
     * handler does that check.
     */
    public final void addWeChatPaths(String workDir) {
        chatDirs.add(workDir + File.separator + "tencent/MicroMsg");

        chatDirs.add(workDir + File.separator + "Android/data/com.tencent.mm/MicroMsg");
    }

    /**
     * 更新已删除文件后的大小记录
     */
    public void deleteFiles(List<File> files, String key) {
        // Does not delete anything: it drops the given files from the key's size map and
        // recomputes the total. The key must already have a map, since a missing one makes sizeMap
        // null. File.length returns 0 for a missing file, so the reported size is only non-zero if
        // this runs before the files are removed from disk.
        long deleteSize = 0;

        Map<String, Long> sizeMap = folderSizesByKey.get(key);

        for (File f : files) {
            long fileLength = f.length();
            deleteSize += fileLength;
            String absolutePath = f.getAbsolutePath();
            //从Map中移除删除的文件
            if (sizeMap.containsKey(absolutePath)) {
                sizeMap.remove(absolutePath);
            }
        }
        //更新清理后的剩余文件大小
        recordSize(key, sizeMap);


        Message complete = new Message();
        complete.what = MSG_CLEAN_SINGLE_FILE_DELETE_COMPLETE;
        Bundle bundle = new Bundle();
        bundle.putString("from", "deep_clean_file");

        bundle.putLong("size", deleteSize);
        complete.setData(bundle);
        notifyObservers(complete);
    }

    /**
     * 处理删除文件的handler
     */
    public static void deleteAndReport(WeChatCleaner cleaner, Message msg) {
        // msg.obj must be a List of path strings; the "from" value in the data bundle is echoed in
        // both outgoing messages so observers can tell which request they belong to.
        long deleteSize = 0;

        Bundle b = msg.getData();
        String from = null;
        if (b != null) {
            from = b.getString("from");
        }

        Message message = new Message();
        message.what = MSG_CLEAN_SINGLE_FILE_DELETING;
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        message.setData(bundle);
        cleaner.notifyObservers(message);

        for (String fileName : ((List<String>) msg.obj)) {
            try {
                File file = new File(fileName);
                // Directories and missing paths are skipped without counting.
                if (file.exists() && file.isFile()) {
                    // The length is read before deleting and counted only when delete returns
                    // true; for example, files of 100 and 200 bytes where the second delete fails
                    // report 100.
                    long fileSize = file.length();
                    if (file.delete()) {
                        deleteSize += fileSize;
                    }
                }
            } catch (Exception e) {
                // A failure on one path is logged and the loop moves on to the next.
                e.printStackTrace();
            }
        }
        // The size maps are not updated here; deleteFiles does that separately.
        Message complete = new Message();
        complete.what = MSG_CLEAN_SINGLE_FILE_DELETE_COMPLETE;
        Bundle bundle2 = new Bundle();
        bundle2.putString("from", from);

        bundle2.putLong("size", deleteSize);
        complete.setData(bundle2);
        cleaner.notifyObservers(complete);
    }
}
