package app.chat.action2;

/** What a menu entry a module registered does. */
public interface MenuAction extends menu.MenuClickListener {
    void onClick();
}
