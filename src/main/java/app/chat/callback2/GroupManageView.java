package app.chat.callback2;

/** The group management screen as its presenter sees it. */
public interface GroupManageView {
}
