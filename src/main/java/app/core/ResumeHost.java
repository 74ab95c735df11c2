/*
 * Drives the resume menu: it reads the save files into a list, keeps an index into it and tells
 * the resume screen which save to show and which buttons to enable. Previous and next move the
 * index, and play hands the save's world, players and id to a loading screen. Deleting goes
 * through a separate dialog screen; the resume screen's elements are paused while the dialog is
 * open, and after the file is deleted the list is read again and the index clamped. Touches reach
 * a screen by the screen type of the touched element's image, and the back keys close the dialog
 * before leaving.
 */
package app.core;

import app.assets.AssetLoader;
import app.save.SaveData;
import app.save.SaveManager;
import app.ui.screen.DeleteSaveScreen;
import app.ui.screen.ResumeGameScreen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;

import control.MenuHost;

import game.LoadingScreen;
import game.Numbers;

import java.util.ArrayList;

import ui.widget.ElementList;
import ui.widget.UiElement;

/**
 * Host of the resume screen: lists the saves, newest first, shows one at a time, opens the chosen
 * one and deletes one after its confirmation dialog.
 */
public class ResumeHost extends MenuHost {

    /**
     * Filled only by readSaves, in the order SaveManager.listSaves returns the files.
     */
    private final ArrayList<SaveData> saves = new ArrayList<SaveData>();
    /**
     * Index of the save on show; readSaves keeps it within 0 to size - 1, and at 0 when the list
     * is empty.
     */
    private int selected;

    private final ResumeGameScreen resumeScreen;
    private final DeleteSaveScreen deleteScreen;

    public ResumeHost(Numbers numbers) {
        super(numbers);
        // The saves are read before the screens exist, and showSelection runs after show so the
        // buttons it sets belong to the shown screen.
        readSaves();
        resumeScreen = new ResumeGameScreen(this);
        deleteScreen = new DeleteSaveScreen(this);
        resumeScreen.show();
        showSelection();
    }

    private void readSaves() {
        saves.clear();
        for (FileHandle file : SaveManager.listSaves()) {
            saves.add(SaveManager.readSave(file));
        }
        // Clamps the index after a reread: with 2 saves left and selected at 2 it becomes 1; with
        // none, min gives -1 and max lifts it to 0.
        selected = Math.max(0, Math.min(selected, saves.size() - 1));
    }

    /**
     * The element list the screens register their elements in.
     */
    public ElementList getElements() {
        return elements;
    }

    public AssetLoader getAssetLoader() {
        return numbers.getAssets();
    }

    /**
     * @return the save on show, or null when there is none
     */
    public SaveData getSelectedSave() {
        return saves.isEmpty() ? null : saves.get(selected);
    }

    public ArrayList<SaveData> getSaves() {
        return saves;
    }

    public ResumeGameScreen getResumeScreen() {
        return resumeScreen;
    }

    public DeleteSaveScreen getDeleteScreen() {
        return deleteScreen;
    }

    /**
     * Shows the selected save with its board, and the buttons that can act on it.
     */
    private void showSelection() {
        // With no save, nothing is shown and the buttons stay as show left them.
        if (getSelectedSave() == null) {
            return;
        }
        resumeScreen.createInfoPanel();
        resumeScreen.enablePlayButton();
        resumeScreen.enableDeleteButton();
        // Previous is enabled unless the first save is shown, next unless the last is; with 3
        // saves and selected 1, both are on.
        if (selected > 0) {
            resumeScreen.enablePreviousButton();
        } else {
            resumeScreen.disablePreviousButton();
        }
        if (selected < saves.size() - 1) {
            resumeScreen.enableNextButton();
        } else {
            resumeScreen.disableNextButton();
        }
    }

    public void showNextSave() {
        if (selected < saves.size() - 1) {
            selected++;
            showSelection();
        }
    }

    public void showPreviousSave() {
        if (selected > 0) {
            selected--;
            showSelection();
        }
    }

    public void playSelectedSave() {
        SaveData save = getSelectedSave();
        // Needs a selected save, since getSelectedSave returns null on an empty list.
        numbers.changeScreen(new LoadingScreen(numbers, save.getWorld(), save.getPlayers(), save.getId()));
    }

    public void goBack() {
        numbers.returnToMenu();
    }

    public void requestDeleteSave(SaveData save) {
        // Pausing the resume screen's elements leaves the dialog's buttons as the only live ones
        // until closeDeleteDialog resumes them.
        resumeScreen.pauseElements();
        deleteScreen.setSelectedSave(save);
        deleteScreen.show();
    }

    /**
     * Deletes the save's file, then lists the saves again.
     */
    public void deleteSave(SaveData save) {
        SaveManager.deleteSave(save);
        closeDeleteDialog();
        // The list is read again after the file is gone so the deleted save drops out; hiding and
        // showing the resume screen then rebuilds it before the selection is shown.
        readSaves();
        resumeScreen.hide();
        resumeScreen.show();
        showSelection();
    }

    public void closeDeleteDialog() {
        deleteScreen.hide();
        resumeScreen.resumeElements();
        showSelection();
    }

    @Override
    protected void route(UiElement element) {
        switch (element.getImage().getScreenType()) {
            case RESUME_GAME:
                resumeScreen.onButtonTouched(element);
                break;
            case DELETE_SAVE:
                deleteScreen.onButtonTouched(element);
                break;
            default:
                break;
        }
    }

    /**
     * Back closes the delete dialog, or goes back to the main menu.
     */
    @Override
    public boolean keyUp(int keycode) {
        // Other keys return false, so they count as not handled.
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) {
            return false;
        }
        if (deleteScreen.isVisible()) {
            closeDeleteDialog();
        } else {
            goBack();
        }
        return true;
    }

    @Override
    protected void renderMenus() {
        // The dialog is drawn after the resume screen, so it appears over it.
        resumeScreen.render(batch, camera);
        deleteScreen.render(batch, camera);
    }
}
