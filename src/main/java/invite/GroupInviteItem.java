package invite;

/** A group invitation shown in a message; {@code data} is what the "confirm_group_invite" endpoint receives. */
public class GroupInviteItem {
    public Object data;
}
