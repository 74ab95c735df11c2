package platform;

/**
 * What the game asks of the platform that hosts it.
 */
public interface PlatformServices {

    void openStore();

    void showToast(String message);

    void openFacebook();

    void requestReview();
}
