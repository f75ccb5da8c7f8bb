package menu;

/** A menu entry a module registers under a group (e.g. "login_menus"): the listener it runs. */
public class MenuEntry<T> {
    public final Object clickListener;

    public MenuEntry(Object clickListener) {
        this.clickListener = clickListener;
    }
}
