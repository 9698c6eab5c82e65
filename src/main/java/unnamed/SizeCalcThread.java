/*
 * Runs scanChatVideo and then reportFinished on this thread, in that order, so the finish report
 * always follows the scan.
 */
package unnamed;

/** The size pass after the folder scan. */
public class SizeCalcThread extends Thread {
    private final WeChatCleaner cleaner;

    public SizeCalcThread(WeChatCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void run() {
        cleaner.scanChatVideo();
        cleaner.reportFinished();
    }
}
