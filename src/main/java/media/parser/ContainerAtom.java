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
        return BaseAtom.typeName(this.type) + Preconditions$zzc.b("") + Arrays.toString(this.leafChildren.toArray()) + Preconditions$zzc.b("") + Arrays.toString(this.containerChildren.toArray());
    }

    public final ContainerAtom getContainerChild(int i) {
        ArrayList arrayList = this.containerChildren;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ContainerAtom containerAtom = (ContainerAtom) arrayList.get(i2);
            if (containerAtom.type == i) {
                return containerAtom;
            }
        }
        return null;
    }

    public final NotificationChannelHelper getLeafChild(int i) {
        ArrayList arrayList = this.leafChildren;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            NotificationChannelHelper notificationChannelHelper = (NotificationChannelHelper) arrayList.get(i2);
            if (notificationChannelHelper.type == i) {
                return notificationChannelHelper;
            }
        }
        return null;
    }
}
