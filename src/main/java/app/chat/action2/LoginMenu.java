package app.chat.action2;

/** An action a module registers under "login_menus": runs once the login succeeded. */
public class LoginMenu extends menu.MenuEntry<MenuAction> {
    public final Object action;

    public LoginMenu(MenuAction action) {
        super(action);
        this.action = action;
    }
}
