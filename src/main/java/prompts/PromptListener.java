package prompts;

/**
 * Answer of a yes/no prompt (a permission asked, through ActionDispatcher as the {@link app.media.ClickListener2} it
 * is), or its cancellation.
 */
public interface PromptListener extends app.media.ClickListener2 {
    @Override
    void onResult(boolean value);

    void onCancel();
}
