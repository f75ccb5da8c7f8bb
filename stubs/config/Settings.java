package config;

/** Stand-in for a library component's settings (R8-renamed; plain). */
public class Settings {
}
