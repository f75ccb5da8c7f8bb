package menu;

/** What a registered menu entry does when it runs. */
public interface MenuClickListener {
    void onClick();
}
