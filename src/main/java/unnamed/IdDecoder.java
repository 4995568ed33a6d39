package unnamed;

/**
 * Reads the id out of a copied share link's last path part ("/<share token>").
 */
public class IdDecoder {

    /**
     * Null when the text is no valid share token.
     */
    public static String decode(String pathPart) {
        EncryptParams params = AesUtil.decodeShareToken(pathPart.startsWith("/") ? pathPart.substring(1) : pathPart);
        return params == null ? null : params.getValue();
    }
}
