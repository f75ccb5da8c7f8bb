package app.chat.action2;

/** A message to withdraw (revoke), as the "chat_withdraw_msg" handler gets it. */
public class WithdrawMessage {
    public String messageID;
    public String channelID;
    public String clientMsgNO;
    public byte channelType;
}
