package androidx.recyclerview.widget;

/** Stand-in for an R8-merged class under this obfuscated name, as ZXing's PDF417 Codeword: e its value, f its row number. */
public class t2_2 {
    public int e;
    public int f;
}
