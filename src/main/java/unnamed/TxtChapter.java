package unnamed;

/**
 * 目录里的一章；money 为 0 免费，vip 为 1 只给 VIP
 */
public class TxtChapter {
    /**
     * chapterId is long, and DownloadDialog matches it with == against its own chapterId.
     */
    public long chapterId;
    public int bookId;
    public String title;
    public int money;
    public int vip;
}
