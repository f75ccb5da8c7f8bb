package jobs;

/** Stand-in for Glide's engine-job arguments (R8-renamed). */
public class LoadJobArguments {
    public Object firstArgument;
    public Object secondArgument;
}
