package scoring;

/** Stand-in for a library item ranked by its score (plain). */
public class ScoredItem {
    public int score;
}
