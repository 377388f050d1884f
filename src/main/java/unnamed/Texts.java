/*
 * Mutable static strings that screens read when they build labels, for example CommandButton
 * captions, so replacing a field changes only the screens built afterward. Unicode escapes keep
 * the source in ASCII.
 */
package unnamed;

/** The texts of the game (Vietnamese). */
public final class Texts {
    public static String title = "Game Vi\u1ec7t";
    public static String connect = "K\u1ebft n\u1ed1i";
    public static String connectFailed = "Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c m\u00e1y ch\u1ee7. H\u00e3y th\u1eed l\u1ea1i.";
    public static String loading = "\u0110ang t\u1ea3i";
    /**
     * ok and back label the soft keys of Panel and PlayerMenu, and refresh labels RefreshScreen's
     * right key.
     */
    public static String ok = "OK";
    public static String back = "Tr\u1edf v\u1ec1";
    public static String select = "Ch\u1ecdn";
    public static String menu = "Menu";
    public static String options = "T\u00f9y ch\u1ecdn";
    public static String refresh = "L\u00e0m m\u1edbi";
    public static String play = "Ch\u01a1i";
    public static String[] sections = {"Tr\u00f2 ch\u01a1i", "B\u1ea1n b\u00e8", "C\u1eeda h\u00e0ng", "V\u1eadt ph\u1ea9m", "N\u1ea1p ti\u1ec1n", "Tr\u00f2 chuy\u1ec7n"};
    public static String yourTurn = "\u0110\u1ebfn l\u01b0\u1ee3t b\u1ea1n";
    public static String opponentTurn = "\u0110\u1ebfn l\u01b0\u1ee3t \u0111\u1ed1i th\u1ee7";
    public static String start = "B\u1eaft \u0111\u1ea7u";
    public static String place = "\u0110\u00e1nh";
    public static String leave = "R\u1eddi b\u00e0n";
    public static String win = "B\u1ea1n th\u1eafng!";
    public static String lose = "B\u1ea1n thua!";
    public static String lobbyHint = "Nh\u1ea5n B\u1eaft \u0111\u1ea7u \u0111\u1ec3 ch\u01a1i";
    public static String[] games = {"Ti\u1ebfn L\u00ean", "Ph\u1ecfm", "Caro", "C\u1edd T\u01b0\u1edbng"};
    /**
     * priceLabel and balanceLabel end with a space so the amount can be appended directly.
     */
    public static String priceLabel = "Gi\u00e1: ";
    public static String balanceLabel = "S\u1ed1 d\u01b0: ";
    /**
     * Both suffixes start with a space so they follow a number directly.
     */
    public static String currencySuffix = " xu";
    public static String goldSuffix = " l\u01b0\u1ee3ng";
    public static String useConfirm = "B\u1ea1n c\u00f3 mu\u1ed1n d\u00f9ng v\u1eadt ph\u1ea9m n\u00e0y?";
    public static String codeFailed = "Kh\u00f4ng g\u1eedi \u0111\u01b0\u1ee3c m\u00e3 th\u1ebb.";
    public static String codePrompt = "Nh\u1eadp m\u00e3 th\u1ebb";
    public static String menuBarPack = "menubar";
    public static String arrowPack = "arrow";
    public static String playerMenu = "H\u00e0nh \u0111\u1ed9ng";
    /**
     * PlayerMenu builds one entry per element and sends its index as the action, so reordering or
     * inserting elements changes the action numbers sent to the server.
     */
    public static String[] playerActions = {"Th\u00f4ng tin", "M\u1eddi ch\u01a1i", "X\u00f3a b\u1ea1n"};
}
