package unnamed;

/** A screen with a refresh soft key (right): refresh() asks the server for the hub map again. */
public class RefreshScreen extends FormScreen {

    RefreshScreen() {
        rightCommand = new CommandButton(Texts.refresh, new RefreshAction(this));
    }

    /**
     * Sends a MAP message with no body.
     */
    void refresh() {
        new Message(Message.MAP).send();
    }
}
