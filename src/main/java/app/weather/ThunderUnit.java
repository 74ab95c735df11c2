package app.weather;

import game.Numbers;
import unit.Unit;

public class ThunderUnit extends PowerUnit {

    public ThunderUnit(ThunderstormWeather weather, t2.m_2 position, Unit.Direction orientation) {
        super(weather, position, PowerUnit.UnitType.THUNDER, orientation);
    }

    @Override
    public void draw(f2.m_2 batch) {
        // Thunderstorms made through createPowerForGod always face WEST, so they only use that
        // frame index.
        batch.w(power.getWorld().getTerrainRenderer().thunderFrames[orientation.getIndex()].a(elapsed), getMinX(), getMinY());
    }

    @Override
    public void loadSound() {
        this.soundId = Numbers.toSoundId(power.getWorld().getTerrainRenderer().thunderSound);
    }
}
