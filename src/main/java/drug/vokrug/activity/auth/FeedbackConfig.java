package drug.vokrug.activity.auth;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;

/**
 * Where feedback letters go (Config.FEEDBACK): the address and the subject, in which "{userId}"
 * stands for the sender's id. Fields left out of the config stay empty.
 */
public class FeedbackConfig implements IJsonConfig {

    /** Address of the letter. */
    public String email = "";
    /** Subject of the letter. */
    public String email_subject = "";

    /**
     * The config as the server sent it, or an empty one when it can't be parsed.
     */
    public static FeedbackConfig parseFromConfig() {
        FeedbackConfig obj = Config.FEEDBACK.objectFromJson(FeedbackConfig.class);
        if (obj == null) {
            obj = new FeedbackConfig();
        }
        // A JSON null overwrites the field defaults, so both are reset here. Callers never get a
        // null field.
        if (obj.email == null) {
            obj.email = "";
        }
        if (obj.email_subject == null) {
            obj.email_subject = "";
        }
        return obj;
    }

    @Override
    public boolean validate() {
        // Every parsed config is accepted.
        return true;
    }
}
