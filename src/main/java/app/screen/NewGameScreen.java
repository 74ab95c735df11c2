/*
 * Builds the new-game setup screen on a GameSession: back and play buttons, a world-settings
 * button, up to five player panels with an add slot and a delete button, and a world preview area.
 * Clicks go through handleButtonClick to the host session and its editors. The play button is
 * enabled only between startWorldCreation and cancelWorldCreation; otherwise the preview area
 * shows a waiting message with a six-square animation driven by a repeating timer.
 */
package app.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.board.BoardRenderer;
import app.game.GameSession;
import app.ui.button.SmallTextButton;
import app.ui.hud.MapModeButton;
import app.ui.hud.PlayerPanel;
import game.Layout;
import game.TextDraw;
import game.map.World;
import java.util.ArrayList;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;
import text.Menu;
import ui.button.ArrowButton;
import ui.widget.UiElement;
import com.badlogic.gdx.utils.Timer;

/**
 * Represents a game creation screen
 */
public class NewGameScreen extends Menu {

  public static final float screenWidth = Layout.getScreenWidth();
  public static final float screenHeight = Layout.getScreenHeight();

  /**
   * Centres the 1800 by 800 panel drawn in renderContent by subtracting half its width (900) and
   * half its height (400) from the screen centre.
   */
  public static final float panelX = NewGameScreen.screenWidth / 2 - 450 * 2;
  public static final float panelY = NewGameScreen.screenHeight / 2 - 200 * 2;
  private static final float contentY = NewGameScreen.screenHeight / 2 - 200 * 2;
  /**
   * Equals screenHeight/2 + 400, the top edge of the panel; on a 1080-high screen contentY is 140
   * and labelY is 940.
   */
  private static final float labelY = Layout.getScreenHeight() - contentY;

  private static final float playButtonX =
      NewGameScreen.screenWidth + 0 - 8 - LayoutConstants.popupSize[0];

  private static final float slotColumnX =
          panelX + 1800 - LayoutConstants.menuButtonSize[0] - LayoutConstants.hudHeight - 4 * 16;

  /**
   * Centres one menu-button-high row on the screen's middle; each other row steps away from it by
   * menuButtonSize[1] plus 32.
   */
  private static final float slotRowY = screenHeight / 2 + 0 - LayoutConstants.menuButtonSize[1] / 2;

  private static final float slotColumnX2 = slotColumnX;
  private static final float slotRowY2 = slotRowY + LayoutConstants.menuButtonSize[1] + 2 * 16;
  private static final float slotColumnX3 = slotColumnX;
  private static final float slotRowY3 = slotRowY2 + LayoutConstants.menuButtonSize[1] + 2 * 16;

  private static final float slotColumnX4 = slotColumnX2;
  private static final float slotRowY4 = slotRowY - 2 * 16 - LayoutConstants.menuButtonSize[1];

  private static final float slotX = slotColumnX;
  private static final float slotRowY5 = slotRowY4 - 2 * 16 - LayoutConstants.menuButtonSize[1];

  private static final float deleteButtonX = LayoutConstants.menuButtonSize[0] + slotX + 32;

  /**
   * Centre of the preview region: renderContent draws the 1032 by 516 board frame from
   * previewX-516 to previewX+516 and from previewY-258 to previewY+258.
   */
  public static final float previewX = panelX + 32 + 512 * 1;
  public static final float previewY = panelY + 32 + 256 * 1;
  private static final float previewTextX = previewX - LayoutConstants.menuButtonWideSize[0] / 2;

  private static final float lastSlotY = slotRowY3;

  private static final float[] slotXs = {
      slotX, slotX, slotX, slotX, slotX
  };

  /**
   * Runs from the largest y (slotRowY3, two steps above the middle) down to slotRowY5 (two steps
   * below), so new players fill in that order; the five entries set the five-player cap used in
   * refreshPlayerSlots.
   */
  private static final float[] slotYs = {
      lastSlotY, slotRowY2, slotRowY, slotRowY4, slotRowY5
  };
  private static final float previewRightX = previewX + 512 + 32;

  private GameSession host;

  private UiElement backButton;
  private UiElement playButton;
  private MapModeButton worldSettings;
  private ArrayList<UiElement> playerSlots;

  private static final float animationBaseX = Layout.getContentTop() + 3 * LayoutConstants.spacing;
  private static final float animationOffsetX = previewRightX + 4;
  private static final float animationOffsetX2 = animationOffsetX + LayoutConstants.spacing;
  private static final float animationOffsetX3 = animationOffsetX2 + LayoutConstants.spacing;
  private static final float animationOffsetX4 = animationOffsetX3 + LayoutConstants.spacing;
  private static final float animationOffsetX5 = animationBaseX - LayoutConstants.spacing;

  private boolean creatingWorld = false;
  private BoardRenderer worldPreview;

  private Timer.Task animationTimer;
  private int animationFrame = 0;

  /**
   * Constructor
   *
   * @param host game session
   */
  public NewGameScreen(GameSession host) {
    super(Menu.ScreenType.NEW_GAME, host.getMenuHandler(), host.getAssets());
    setStage(host.getSelection());
    this.host = host;
    backButton = new SmallTextButton(8, 8, this, UiElement.ElementAction.BACK, skin, skin.stringBundle.get("new_game.back"));
    playButton = new SmallTextButton(playButtonX, 8, this, UiElement.ElementAction.PLAY, skin, skin.stringBundle.get("new_game.play"));
    playButton.disable();
    worldSettings = new MapModeButton(previewTextX, lastSlotY, this, skin, this.host.getSeed(), this.host.getMode());
    // Builds the slots now; they reach the screen here only if it is already visible, otherwise
    // onShow adds them.
    refreshPlayerSlots();
    animationTimer = new Timer.Task() {
      @Override
      public void run() {
        // Cycles 0 to 5, one step per tick, matching the six squares in renderContent; at 0.2
        // seconds per tick a full cycle takes 1.2 seconds.
        animationFrame = (animationFrame + 1) % 6;
      }
    };
    Timer.schedule(animationTimer, 0, 0.2f ); // advances the waiting animation frame

  }

  /**
   * Refresh the player panels
   */
  public void refreshPlayerSlots() {
    // Takes the previous panels off the screen first, otherwise the rebuilt panels would be
    // stacked on stale ones.
    if (playerSlots != null) removeElements(playerSlots);
    playerSlots = new ArrayList<>();
    // One panel per city at the same index into slotXs and slotYs, which hold five positions, so
    // the host must hold no more than five cities.
    for (int i = 0; i < host.getCities().size(); i++) {
      PlayerPanel slot = new PlayerPanel(slotXs[i], slotYs[i], this, skin, host.getCities().get(i));
      playerSlots.add(slot);
    }
    // Below five cities, a panel with no city goes in the next free position; for example three
    // cities fill indices 0 to 2 and the empty panel takes index 3 (slotRowY4).
    if (host.getCities().size() < 5) {
      PlayerPanel addPlayerButton = new PlayerPanel(slotXs[host.getCities().size()], slotYs[host.getCities().size()], this, skin, null);
      playerSlots.add(addPlayerButton);
    }
    if (host.getCities().size() > 2) {
      // Shown only above two cities, so deleting cannot take the list below two; it sits beside
      // the last filled slot, and Math.min keeps the index within the five positions.
      ArrowButton deleteButton = new ArrowButton(deleteButtonX, slotYs[Math.min(host.getCities().size() - 1, 4)], this, UiElement.ElementAction.DELETE, skin, skin.barMinus);
      playerSlots.add(deleteButton);
    }
    if (isVisible()) addElements(playerSlots);
  }

  /**
   * Cancel world creation
   */
  public void cancelWorldCreation(){
    // Clearing worldPreview together with creatingWorld keeps renderContent from drawing a missing
    // preview; it falls back to the waiting message.
    playButton.disable();
    worldPreview = null;
    creatingWorld = false;
    playButton.disable();
  }

  /**
   * Set the world mode
   * @param mode mode
   */
  public void setWorldMode(int mode) {
    worldSettings.setVariant(mode);
  }

    /**
     * Set the game mode
     * @param mode mode
     */
  public void setGameMode(World.MapType mode) {
    worldSettings.setMode(mode);
  }

  /**
   * Start creating world
   */
  public void startWorldCreation () {
    playButton.enable();
    // The preview is centred on previewX, previewY; setting creatingWorld afterwards makes
    // renderContent draw it instead of the waiting text.
    worldPreview = new BoardRenderer(this.host.getWorld(), new Vector2(previewX, previewY), 1024);
    creatingWorld = true;
    playButton.enable();
  }

  /**
   * Handle button clicks
   * @param button button
   */
  public void handleButtonClick(UiElement button) {
    switch (button.getAction()) {
      case BACK:
        host.returnToMenu();
        break;
      case PLAY:
        host.saveGame();
        break;
      case PLAYER:
        PlayerPanel panel = (PlayerPanel) button;
        // An empty panel gets a new random city; the slots are rebuilt so the add panel and delete
        // button move, and world generation restarts because the city list changed, before the
        // editor opens on that city.
        if (panel.getHero() == null) {
          panel.setHero(host.addRandomCity());
          refreshPlayerSlots();
          host.restartWorldGeneration();
        }
        host.getPlayerEditor().editPlayer(panel.getHero());
        host.getPlayerEditor().show();
        break;
      case DELETE:
        host.removeCity(host.getCities().get(host.getCities().size() - 1));
        break;
      case EDIT_WORLD:
        host.getWorldEditor().setMapSize(((MapModeButton) button).getVariant());
        host.getWorldEditor().setMapType(((MapModeButton) button).getMode());
        host.getWorldEditor().show();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onHide() {
    removeElement(backButton);
    removeElement(playButton);
    removeElements(playerSlots);
    removeElement(worldSettings);
  }

  @Override
  protected void onShow() {
    addElement(backButton);
    addElements(playerSlots);
    addElement(worldSettings);
    addElement(playButton);
  }

  @Override
  protected void renderContent(SpriteBatch batch) {
    batch.draw(skin.bgScore, panelX, panelY, 1800, 400 * 2);
    TextDraw.drawTextRight(batch, skin.warningFont, skin.stringBundle.get("main.new_game"), 64, labelY, 512, contentY);

    batch.draw(skin.menuBoard, previewX - 512 - 4, previewY - 256 - 2, 1032, 516);
    if (creatingWorld) {
      worldPreview.renderSimple(batch, skin);
    } else {
      TextDraw.drawTextLeft(batch, skin.largeFont, skin.stringBundle.get("new_game.creating_world"), previewX - 512, previewY, 512 + 512, skin.largeFont.getLineHeight());
      // Six 48-unit squares side by side from previewX-144 to previewX+144, bottom edge 56 units
      // below previewY; the one at animationFrame uses buttonFrames[0] and the rest
      // buttonFrames[1].
      for (int i = 0; i < 6; i++) {
        batch.draw(i == animationFrame ? skin.buttonFrames[0] : skin.buttonFrames[1],
                (previewX - 48 * 3) + i * 48 , previewY - 48 - 8, 48, 48);
      }
    }
  }

}
