/*
 * Tests WeChatCleaner through the messages it hands to its observers, with files written under
 * Robolectric's external storage. Each test clears the static singleton and adds an observer that
 * copies every message. It then waits for the expected last message and compares the list of what
 * codes. The scan tests start the cleaner, the delete test posts straight to its workerHandler,
 * and the screen test runs ShortVideoCleanActivity over the same folders.
 */
package unnamed;

import static com.lorvaria.cleaner.Waiting.waitFor;
import static com.lorvaria.cleaner.Waiting.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Message;
import android.widget.LinearLayout;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class WeChatCleanerTest {
    private static final int SCAN_START = 70004;
    private static final int FILE_FOUND = 70014;
    private static final int FINISHED = 70003;
    private static final int DELETING = 70016;

    private final File root = Environment.getExternalStorageDirectory();
    /**
     * The observer may add messages while the test thread polls the list in waitFor, so a
     * copy-on-write list keeps those reads from failing mid-add.
     */
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private File firstVideo;
    private File secondVideo;

    @Before
    public void freshCleaner() {
        // Without this a test would get the cleaner and chat folders left by an earlier one.
        WeChatCleaner.instance = null;
        WeChatCleaner.chatDirs.clear();
    }

    private void makeWeChatFolders() throws Exception {
        File user = new File(root, "tencent/MicroMsg/0a1b2c");
        // The two videos, 300 and 200 bytes, are the only sizes the later checks add up.
        firstVideo = write(new File(user, "video/first.mp4"), 300);
        secondVideo = write(new File(user, "video/second.mp4"), 200);
        write(new File(user, "image2/photo.jpg"), 40);
        write(new File(user, "voice2/note.amr"), 20);
        write(new File(user, "Cache/data.bin"), 10);
    }

    private WeChatCleaner observed() {
        WeChatCleaner cleaner = WeChatCleaner.getInstance();
        // Message.obtain copies the message, so the record keeps its what, obj and data even if
        // the original is reused after dispatch.
        cleaner.addObserver((observable, message) -> messages.add(Message.obtain((Message) message)));
        return cleaner;
    }

    private List<Integer> whats() {
        return messages.stream().map(message -> message.what).collect(Collectors.toList());
    }

    private Message last() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Test
    public void scanReportsItsStartEachFileTheChatVideosAndTheFinish() throws Exception {
        makeWeChatFolders();
        observed().startCleanProcess();
        waitFor(() -> last() != null && last().what == FINISHED);
        // Only two files are reported found. The fourth message, the chat video result, carries a
        // map from path to size, and key_chat_video totals 300 + 200 = 500.
        assertEquals(Arrays.asList(SCAN_START, FILE_FOUND, FILE_FOUND, WeChatCleaner.MSG_CHAT_VIDEO_COMPLETE, FINISHED),
                whats());
        Map<String, Long> videos = (Map<String, Long>) messages.get(3).obj;
        assertEquals(300L, (long) videos.get(firstVideo.getAbsolutePath()));
        assertEquals(200L, (long) videos.get(secondVideo.getAbsolutePath()));
        assertEquals(500, WeChatCleaner.getInstance().getTotalSize("key_chat_video"));
    }

    @Test
    public void scanWithoutWeChatFoldersOnlyFinishes() throws Exception {
        observed().startCleanProcess();
        waitFor(() -> last() != null);
        // The first message need not be the last, so the pause gives any later message time to
        // arrive before the list is checked to hold FINISHED alone.
        Thread.sleep(200);
        assertEquals(Arrays.asList(FINISHED), whats());
    }

    @Test
    public void deleteMessageDeletesTheListedFilesAndReportsTheSizeFreed() throws Exception {
        File video = write(new File(root, "clip.mp4"), 120);
        WeChatCleaner cleaner = observed();
        // One path exists and one does not: the missing file causes no failure, and the size freed
        // counts only the 120 bytes deleted.
        cleaner.workerHandler.obtainMessage(WeChatCleaner.MSG_CLEAN_SINGLE_FILE_DELETE_START,
                Arrays.asList(video.getPath(), new File(root, "missing.mp4").getPath())).sendToTarget();
        waitFor(() -> last() != null && last().what == WeChatCleaner.MSG_CLEAN_SINGLE_FILE_DELETE_COMPLETE);
        assertEquals(Arrays.asList(DELETING, WeChatCleaner.MSG_CLEAN_SINGLE_FILE_DELETE_COMPLETE), whats());
        assertEquals(120, last().getData().getLong("size"));
        assertFalse(video.exists());
    }

    @Test
    public void shortVideoScreenSelectsAllAndCleansTheVideos() throws Exception {
        makeWeChatFolders();
        ShortVideoCleanActivity screen = Robolectric.buildActivity(ShortVideoCleanActivity.class).setup().get();
        // The test waits until both videos are in the list before checking the rows, since they
        // arrive after setup returns.
        waitFor(() -> screen.itemList.size() == 2);
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.video_list)).getChildCount());

        // Select-all toggles. The first click selects both videos, 300 + 200 = 500 bytes, and puts
        // that size in the button text. The second click clears them, and the third selects both
        // again before cleaning.
        screen.selectAllView.performClick();
        assertTrue(screen.selectAllView.isSelected());
        assertTrue(screen.itemList.stream().allMatch(item -> ((ShortVideoItem) item).isSelected()));
        assertEquals(500, screen.selectedSize);
        assertEquals(screen.getString(R.string.short_video_all_clean_size, FileSizeFormatter.formatSize(500)),
                screen.cleanButton.getTvBtn().getText().toString());

        screen.selectAllView.performClick();
        assertFalse(screen.selectAllView.isSelected());
        assertFalse(((ShortVideoItem) screen.itemList.get(0)).isSelected());
        assertEquals(0, screen.selectedSize);

        screen.selectAllView.performClick();
        screen.cleanButton.performClick();
        waitFor(screen.itemList::isEmpty);
        assertFalse(firstVideo.exists());
        assertFalse(secondVideo.exists());
        assertEquals(0, screen.selectedSize);
    }
}
