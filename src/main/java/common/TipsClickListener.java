package common;

/** Button of a tips dialog (0 positive, 1 negative). */
public interface TipsClickListener {
    void onClick(int index);
}
