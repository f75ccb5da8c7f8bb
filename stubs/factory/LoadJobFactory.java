package factory;

/** Stand-in for Glide's engine-job factory role (R8-renamed). */
public interface LoadJobFactory {
    Object createLoadJob();
}
