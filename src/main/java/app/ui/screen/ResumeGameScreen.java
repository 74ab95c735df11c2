/*
 * Screen for browsing and resuming saved games. It draws an 1800×800 panel centred on the screen
 * and, when the host reports a selected save, a banner with its id, date and map icons. It also
 * shows up to five player slots and a board preview. Navigation, play and delete buttons forward
 * their actions to the host. The host enables the disabled play and delete buttons, toggles the
 * next and previous buttons, and must call createInfoPanel before a selected save is drawn.
 */
package app.ui.screen;

import com.badlogic.gdx.math.Vector2;

import app.board.BoardRenderer;
import app.board.Player;
import app.core.ResumeHost;
import app.ui.button.SmallIconButton;
import app.ui.button.SmallTextButton;
import app.ui.button.TextButton;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Layout;
import game.TextDraw;
import game.map.World;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

import com.badlogic.gdx.utils.Timer;

public class ResumeGameScreen extends Menu {
    private BoardRenderer infoPanel;

    public static final float screenWidth = Layout.getScreenWidth();
    public static final float screenHeight = Layout.getScreenHeight();

    /**
     * Subtracting half the panel size centres it. For example, on a 1920×1080 screen panelX is 60
     * and panelY is 140.
     */
    public static final float panelX = screenWidth / 2 - 900;
    public static final float panelY = screenHeight / 2 - 400;

    /**
     * The title band runs from the panel's top edge to the top of the screen. On a screen 1080
     * high it starts at 940 and is 140 tall.
     */
    private static final float titleY5 = Layout.getScreenHeight() - panelY;
    private static final float titleHeight5 = panelY;

    /**
     * The play button sits in the bottom-right corner with an 8-unit margin.
     */
    private static final float playX = 0 + screenWidth - 8  - LayoutConstants.popupSize[0];
    private static final float playY = 8;

    /**
     * The delete button sits in the top-right corner with an 8-unit margin.
     */
    private static final float deleteX  = screenWidth + 0 - LayoutConstants.optionLargeSize[0]  - 8;
    private static final float deleteY  = screenHeight + 0 - LayoutConstants.optionLargeSize[1]  - 8 ;

    /**
     * The arrow buttons are centred in the margin strips on either side of the panel. When panelX
     * is 60, the previous button is centred at x 30.
     */
    private static final float previousX = panelX / 2 - LayoutConstants.sidebarSize[0] /2 ;
    private static final float previousY = Layout.getHalfScreenHeight() - LayoutConstants.sidebarSize[1] / 2;
    private static final float nextX = Layout.getScreenWidth() - panelX / 2  - LayoutConstants.sidebarSize[0] / 2;
    private static final float nextY = previousY;

    private UiElement backButton;

    private UiElement playButton;
    private TextButton deleteButton;
    private SmallIconButton previousButton;
    private SmallIconButton nextButton;

    public static final float iconSize =  LayoutConstants.dialogSize[1];

    /**
     * Equal to panelX plus 32, so the 1736-wide banner leaves a 32-unit margin on each side of the
     * 1800 panel.
     */
    public static final float bannerX =  panelX + 900 - 868;

    public static final float infoY =  800 + panelY - 32 - 80;
    public static final float infoTextX =  bannerX + 32;
    public static final float infoTextY =  infoY;

    public static final float statsX =  panelX + 1800 - 32 - 200;
    public static final float statsY =  infoTextY;

    public static final float levelX =  900 + panelX - 160;
    public static final float levelY =  statsY;

    /**
     * The last banner icon is right-aligned 32 units inside the banner end, and the map-size icon
     * sits another icon width and 32 units to its left.
     */
    public static final float infoEndX =  bannerX + 1736 - 32 - iconSize;
    public static final float infoEndY =  levelY;

    public static final float mapIconX =  infoEndX - iconSize - 32;
    public static final float mapIconY = infoEndY;

    private static final float statusX =  64 + panelX;
    private static final float statusY =  panelY + 32;

    private static final float statusIconX =  statusX;

    /**
     * The rows are spaced iconSize plus 52 apart, going upward from statusY.
     */
    private static final float row2Y =  statusY + 52 +  iconSize;
    private static final float row2X =  statusIconX;

    private static final float row3Y =  row2Y + 52 +  iconSize;
    private static final float row3X =  row2X;

    private static final float row4Y =  row3Y + iconSize + 52;
    private static final float row4X =  row3X;

    private static final float row5Y =  row4Y + iconSize + 52;

    /**
     * There are five slot positions, ordered from the top row down. Index 0 is row5Y and index 4
     * is statusY.
     */
    private static final float[] slotXs = {  row4X,row4X,row4X,row4X,row4X  } ;
    private static final float[] slotYs = {  row5Y,row4Y,row3Y,row2Y,statusY  } ;

    private int animationFrame = 0;
    private Timer.Task timer;

    /**
     * These are offsets inside one slot background. The team icon is right-aligned 28 units in,
     * and the player-type and colour icons step left from it.
     */
    public static final float slotIconX =  LayoutConstants.dialogSize[0] - iconSize   - 20 - 8;
    public static final float statusIconX2 =  slotIconX - iconSize - 20  + 16;
    public static final float levelIconX =  statusIconX2 - iconSize - 20;

    public static final float listX2  = panelX + 1800 - 32 - 512;
    /**
     * listY2 is the vertical middle of the third row.
     */
    public static final float listY2  = row3Y + LayoutConstants.dialogSize[1] / 2;

    private ResumeHost game;

    public ResumeGameScreen(ResumeHost game) {
        super(ScreenType.RESUME_GAME,game.getElements(), game.getAssetLoader());
        this.game = game;

        backButton = new SmallTextButton(8,8,this,UiElement.ElementAction.BACK,skin,skin.stringBundle.get("resume_game.back"));
        // Play and delete start disabled until the host calls their enable methods.
        playButton = new SmallTextButton(playX,playY,this,UiElement.ElementAction.PLAY,skin,skin.stringBundle.get("new_game.play"));
        playButton.disable();

        deleteButton = new TextButton(deleteX,deleteY,this,UiElement.ElementAction.DELETE,skin,skin.stringBundle.get("resume_game.delete"));
        deleteButton.disable();

        previousButton = new SmallIconButton(previousX,previousY,this,UiElement.ElementAction.PREVIOUS,skin,skin.barPrevious);
        nextButton = new SmallIconButton(nextX,nextY,this,UiElement.ElementAction.NEXT,skin,skin.barNext);

        timer = new Timer.Task() {
            @Override
            public void run() {
                // Every 0.2 seconds the frame cycles through the values 0 to 5 and then wraps back
                // to 0.
                animationFrame = (animationFrame  + 1) % 6;
            }
        };
        Timer.schedule(timer,0,.2f);

        System.out.println("TEST :" +Layout.getScreenWidth() + " -  " + Layout.getScreenHeight());
    }

    private void drawSlot(SpriteBatch batch,Player playerSlot, float slotX, float slotY) {
        batch.draw(skin.bgPlay,slotX,slotY,LayoutConstants.dialogSize[0],LayoutConstants.dialogSize[1]);
        // The army, colour and team ids are 1-based, so each one is reduced by 1 to index its
        // texture array.
        batch.draw(skin.arrowFrames3[playerSlot.getArmy().getId() - 1],slotX + -60,slotY + -28,160,160);
        batch.draw(skin.coinSet3Frames[playerSlot.getColor().getId() - 1],slotX + levelIconX,slotY + 0,iconSize,iconSize);

        batch.draw(skin.tileFrames3[playerSlot.getTeam() - 1],slotX  + slotIconX,slotY + 0,iconSize,iconSize);
        batch.draw(playerSlot.isAi() ? skin.levelIcon2 : skin.levelIcon1,slotX  + statusIconX2,slotY + 0,iconSize,iconSize);
    }

    public void disableNextButton() {
        nextButton.disable();
        System.out.println("DISABLE NEXT BUTTON");
    }

    public void disablePreviousButton() {
        previousButton.disable();
        System.out.println("DISABLE PREVIOUS BUTTON");
    }

    public void enableDeleteButton() {
        deleteButton.enable();
    }

    public void enableNextButton() {
        nextButton.enable();
    }

    public void enablePlayButton() {
        playButton.enable();
    }

    public void enablePreviousButton() {
        previousButton.enable();
    }

    public void drawSaveInfo(SpriteBatch batch) {
        batch.draw(skin.bgNature, bannerX ,infoY,1736, 80);

        // Auto saves get a localized suffix after the id.
        if (game.getSelectedSave().isAuto()) {
            TextDraw.drawTextRight(batch,skin.hudFont,"#" + game.getSelectedSave().getId() + " " + skin.stringBundle.get("resume_game.auto"),infoTextX,infoTextY,640,80);
        } else {
            TextDraw.drawTextRight(batch,skin.hudFont, "#" + game.getSelectedSave().getId(),infoTextX,infoTextY,640,80);
        }

        TextDraw.drawTextRight(batch, skin.largeFont, game.getSelectedSave().getDate(), levelX, levelY, 320, 80);
        batch.draw(skin.missileFrames1[World.decodeTerrainType(game.getSelectedSave().getWorld().getSize())],mapIconX,mapIconY,iconSize,iconSize);
        batch.draw(skin.monsterFrames1[World.mapTypeToIndex(game.getSelectedSave().getWorld().getMapType())],infoEndX,infoEndY,iconSize,iconSize);
        
        // The slot arrays hold five positions, so the save must have at most five players.
        for (int i = 0 ; i < game.getSelectedSave().getPlayers().size() ; i++) {
            drawSlot(batch, game.getSelectedSave().getPlayers().get(i), slotXs[i],slotYs[i]);
        }

        // The frame is 1032×516, which is 4 units wider and 2 units taller on each side than
        // 1024×512. It is centred on (listX2, listY2).
        batch.draw(skin.menuBoard,listX2 - 512 - 4,listY2 - 256 - 2,1032,516);
        // infoPanel stays null until createInfoPanel is called.
        infoPanel.renderSimple(batch, skin);
    }

    public void createInfoPanel() {
        // Builds the preview from the current selection, so it must be called again whenever the
        // selected save changes.
        infoPanel = new BoardRenderer(game.getSelectedSave().getWorld(),new Vector2(listX2,listY2),1024);
    }

    public void onButtonTouched(UiElement button) {
        // Each action is delegated to the host, which owns the save list and the selection.
        switch (button.getAction()) {
            case PLAY:
                game.playSelectedSave();
                break;
            case BACK:
                game.goBack();
                break;
            case DELETE:
                game.requestDeleteSave(game.getSelectedSave());
                break;
            case NEXT:
                game.showNextSave();
                break;
            case PREVIOUS:
                game.showPreviousSave();
                break;
        }
    }

    @Override
    protected void onHide() {
        removeElement(backButton);
        removeElement(playButton);
        removeElement(deleteButton);
        removeElement(previousButton);
        removeElement(nextButton);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        batch.draw(skin.bgScore, panelX, panelY, 1800, 800);
        TextDraw.drawTextRight(batch,skin.warningFont, skin.stringBundle.get("main.resume_game"),64, titleY5,512,titleHeight5);

        // With no save selected, the localized empty-list message is laid out over the whole
        // screen instead.
        if (game.getSelectedSave() != null) {
            drawSaveInfo(batch);
        } else {
            TextDraw.drawTextLeft(batch, skin.hudFont, skin.stringBundle.get("resume_game.no_saves_yet"), 0, 0, screenWidth, screenHeight);
        }
    }

    @Override
    protected void onShow() {
        addElement(backButton);

        // Only the back button is offered when there is no save; the others need a selection to
        // act on.
        if (game.getSelectedSave() != null) {
            addElement(playButton);
            addElement(deleteButton);

            addElement(previousButton);
            addElement(nextButton);
        }
    }
}
