package storage;

import java.util.ArrayList;
import java.util.List;

/** The sticker cache the sticker requests save into: keeps the latest sticker lists in memory. */
public final class StickerStorage {
    public static final StickerStorage cache = new StickerStorage();

    public final List<Object> stickers = new ArrayList<>();
    public final List<Object> myStickers = new ArrayList<>();

    public synchronized void saveStickers(List<?> list, boolean isMine) {
        List<Object> target = isMine ? myStickers : stickers;
        target.clear();
        if (list != null) {
            target.addAll(list);
        }
    }
}
