package unnamed;

/** SKELETON (issue 4): the actions on a player. */
public final class PlayerMenu {
    private static PlayerMenu instance;

    public static PlayerMenu getInstance() {
        if (instance == null) {
            instance = new PlayerMenu();
        }
        return instance;
    }

    public final void open(int id, String name) {
    }

    public final void setReturnScreen(FormScreen screen) {
    }
}
