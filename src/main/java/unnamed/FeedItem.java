/*
 * Mutable record of public fields with no behavior; callers read and write each field directly.
 */
package unnamed;

public final class FeedItem {
   public String author;
   public long id;
   public String title;
   public int type;
   public CryptoStage stage;
   public ByteStreamFilter filter;
   public AdPolicy policy;
   public int likeCount;
   public String location;
}
