/*
 * Part of the stand-in backend (see StubServer, VideoApi): the users' album items (short videos
 * and photos, public and locked), who liked which, the comments on each and the purchase orders
 * for locked items. All in memory.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class VideoStore {

    /** Album types as the app sends them: "1" locked (private, bought to watch), "2" public. */
    public static final String TYPE_LOCKED = "1";
    public static final String TYPE_PUBLIC = "2";
    /** Review states: "1" approved, "0" under review. The stand-in has no reviewer: new items are approved. */
    public static final String STATUS_APPROVED = "1";
    public static final String STATUS_REVIEWING = "0";

    /** One album item. */
    public static final class Item {
        public final String id;
        public final String ownerUid;
        public final String type;
        public final String albumUrl;
        public final String thumbUrl;
        public final long createTime;
        public String status = STATUS_APPROVED;
        public boolean head;
        public long updateTime;
        public int shares;
        final Set<String> likers = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();

        Item(String id, String ownerUid, String type, String albumUrl, String thumbUrl, long time) {
            this.id = id;
            this.ownerUid = ownerUid;
            this.type = type;
            this.albumUrl = albumUrl;
            this.thumbUrl = thumbUrl;
            this.createTime = time;
            this.updateTime = time;
        }
    }

    /** One comment; a reply names the comment it answers (targetId, else null). */
    public static final class Comment {
        public final long id;
        public final String authorUid;
        public final String text;
        public final String targetId;
        public final long createTime;

        Comment(long id, String authorUid, String text, String targetId, long createTime) {
            this.id = id;
            this.authorUid = authorUid;
            this.text = text;
            this.targetId = targetId;
            this.createTime = createTime;
        }
    }

    /** A purchase order for a locked item; the stand-in takes no payment, so it stays unpaid. */
    public static final class Order {
        public final String orderId;
        public final String buyerUid;
        public final String itemId;
        public final String price;
        public final long time;
        public final String state = "unpaid";

        Order(String orderId, String buyerUid, String itemId, String price, long time) {
            this.orderId = orderId;
            this.buyerUid = buyerUid;
            this.itemId = itemId;
            this.price = price;
            this.time = time;
        }
    }

    private final AtomicLong nextItem = new AtomicLong(1);
    private final AtomicLong nextComment = new AtomicLong(1);
    private final AtomicLong nextOrder = new AtomicLong(1);
    /** Item id to item, in the order added. */
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();

    public synchronized Item add(String ownerUid, String type, String albumUrl, String thumbUrl) {
        Item it = new Item("v" + nextItem.getAndIncrement(), ownerUid, type, albumUrl, thumbUrl,
                System.currentTimeMillis());
        items.put(it.id, it);
        return it;
    }

    public synchronized Item item(String id) {
        return id == null ? null : items.get(id);
    }

    /** A user's items of one type (any type when null), newest first. */
    public synchronized List<Item> itemsOf(String ownerUid, String type) {
        List<Item> l = new ArrayList<>();
        for (Item it : items.values()) {
            if (it.ownerUid.equals(ownerUid) && (type == null || type.equals(it.type))) {
                l.add(it);
            }
        }
        Collections.reverse(l);
        return l;
    }

    /** Every approved item of one type (any type when null), newest first. */
    public synchronized List<Item> approved(String type) {
        List<Item> l = new ArrayList<>();
        for (Item it : items.values()) {
            if ((type == null || type.equals(it.type)) && STATUS_APPROVED.equals(it.status)) {
                l.add(it);
            }
        }
        Collections.reverse(l);
        return l;
    }

    /** Removes the item with its likes and comments; false when it was not there. */
    public synchronized boolean remove(String id) {
        return items.remove(id) != null;
    }

    /** Makes this item its owner's cover and no other of the owner's items. */
    public synchronized void setHead(Item head) {
        for (Item it : items.values()) {
            if (it.ownerUid.equals(head.ownerUid)) {
                it.head = it == head;
            }
        }
    }

    /** Adds the user's like; false when the user liked it already. */
    public synchronized boolean like(Item it, String uid) {
        boolean added = it.likers.add(uid);
        if (added) {
            it.updateTime = System.currentTimeMillis();
        }
        return added;
    }

    /** Takes the user's like back; false when the user had not liked it. */
    public synchronized boolean unlike(Item it, String uid) {
        boolean removed = it.likers.remove(uid);
        if (removed) {
            it.updateTime = System.currentTimeMillis();
        }
        return removed;
    }

    public synchronized boolean likes(Item it, String uid) {
        return uid != null && it.likers.contains(uid);
    }

    public synchronized int likeCount(Item it) {
        return it.likers.size();
    }

    public synchronized Comment addComment(Item it, String authorUid, String text, String targetId) {
        long now = System.currentTimeMillis();
        Comment c = new Comment(nextComment.getAndIncrement(), authorUid, text, targetId, now);
        it.comments.add(c);
        it.updateTime = now;
        return c;
    }

    public synchronized Comment comment(Item it, String id) {
        for (Comment c : it.comments) {
            if (Long.toString(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The item's comments, newest first. */
    public synchronized List<Comment> comments(Item it) {
        List<Comment> l = new ArrayList<>(it.comments);
        Collections.reverse(l);
        return l;
    }

    public synchronized void addShare(Item it) {
        it.shares++;
        it.updateTime = System.currentTimeMillis();
    }

    public synchronized Order addOrder(String buyerUid, Item it, String price) {
        Order o = new Order("o" + nextOrder.getAndIncrement(), buyerUid, it.id, price, System.currentTimeMillis());
        orders.add(o);
        return o;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }
}
