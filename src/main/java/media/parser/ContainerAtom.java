/*
 * Holds a container atom's type and end position, plus two public lists that start empty: one for
 * leaf children and one for nested containers. The getters scan their list in order and return the
 * first child whose type matches, or null when none does.
 */
package media.parser;

import androidx.core.util.Preconditions$zzc;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerAtom extends BaseAtom {
    public final ArrayList containerChildren;
    public final long endPosition;
    public final ArrayList leafChildren;

    public ContainerAtom(int i, long j) {
        super(i, 0);
        this.endPosition = j;
        this.leafChildren = new ArrayList();
        this.containerChildren = new ArrayList();
    }

    @Override
    public final String toString() {
        // Prints the type name, then each child list through Arrays.toString, each list preceded
        // by a helper-produced prefix.
        return BaseAtom.typeName(this.type) + Preconditions$zzc.b("") + Arrays.toString(this.leafChildren.toArray()) + Preconditions$zzc.b("") + Arrays.toString(this.containerChildren.toArray());
    }

    public final ContainerAtom getContainerChild(int atomType) {
        int size = this.containerChildren.size();
        for (int index = 0; index < size; index++) {
            ContainerAtom containerAtom = (ContainerAtom) this.containerChildren.get(index);
            if (containerAtom.type == atomType) {
                return containerAtom;
            }
        }
        return null;
    }

    /**
     * Entries of leafChildren are cast to NotificationChannelHelper, so any other object in that
     * list throws ClassCastException here.
     */
    public final NotificationChannelHelper getLeafChild(int atomType) {
        int size = this.leafChildren.size();
        for (int index = 0; index < size; index++) {
            NotificationChannelHelper notificationChannelHelper = (NotificationChannelHelper) this.leafChildren.get(index);
            if (notificationChannelHelper.type == atomType) {
                return notificationChannelHelper;
            }
        }
        return null;
    }
}
