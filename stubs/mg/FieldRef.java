package mg;

import app.image.MemberRef;

/** Stand-in for kotlin-reflect's JvmMemberSignature.Field. */
public final class FieldRef extends MemberRef {
    public final String name;
    public final String desc;

    public FieldRef(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
