package chatui;

/** Target of the share plugin that receives a shared link's result. */
public final class LinkHandler {
}
