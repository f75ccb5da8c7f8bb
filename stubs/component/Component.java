package component;

/** Stand-in for a library component made through a looked-up constructor (R8-renamed; plain). */
public interface Component {
}
