package mg;

import app.image.MemberRef;

/** Stand-in for kotlin-reflect's JvmMemberSignature.Method. */
public final class MethodRef extends MemberRef {
    public final String name;
    public final String desc;

    public MethodRef(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
