/*
 * Carries the chat lines a command handler wants sent back; AbstractCommand colors each line
 * before sending it.
 */
package nl.obratix.upermscmd.library.command;

import java.util.Arrays;
import java.util.List;

public class CommandResult {

    private List<String> messages;

    public CommandResult(List<String> messages) {
        this.messages = messages;
    }


    public static CommandResult get(String message) {
        return new CommandResult(Arrays.asList(message));
    }

    public static CommandResult get(String ...message) {
        return new CommandResult(Arrays.asList(message));
    }

    /**
     * Ignores this instance's messages and wraps the given list in a new result.
     */
    public CommandResult get(List<String> message) {
        return new CommandResult(message);
    }

    public List<String> getMessages() {
        return messages;
    }

}
