package app.passcode;

/** Marker of the object that checks a chat password once it is typed. */
public interface PwdVerifyState {
}
