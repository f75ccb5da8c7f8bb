package od;

/** Stand-in for XPopup's PopupInfo (obfuscated name as the app calls it). */
public class o_2 {
    public Boolean a = true;
    public Boolean b = true;
    public Boolean c = true;
    public Boolean d = false;
    public Object e;
    public Object f;
    public float h;
    public boolean i;
    public boolean k = true;
    public boolean l;
    public boolean m = true;
    public int n;
    public boolean p;
    public boolean q;
    public boolean r;
}
