package prompts;

/** Answer of a yes/no prompt, or its cancellation. */
public interface PromptListener {
    void onResult(boolean value);

    void onCancel();
}
