package app.weather;

import unit.Unit;

public class RavenUnit extends PowerUnit {

    public RavenUnit(CrowsPower power, t2.m_2 position, Unit.Direction orientation) {
        super(power, position, PowerUnit.UnitType.RAVEN, orientation);
        System.out.println("ORIENTATION : " + orientation);
    }

    @Override
    public void draw(f2.m_2 batch) {
        // ravenFrames needs an entry for every direction index.
        batch.w(power.getWorld().getTerrainRenderer().ravenFrames[orientation.getIndex()].a(elapsed), getMinX(), getMinY());
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        move();
        if (elapsed >= duration) {
            finish();
        }
    }

    private void move() {
        // Moves 3 along the orientation angle per call, whatever delta is. At 60 calls a second
        // over the 0.6 s life that is about 108.
        float positionX = position.b + (float) (3 * Math.cos(orientation.toRadians()));
        float positionY = position.c + (float) (3 * Math.sin(orientation.toRadians()));
        setPosition(new t2.m_2(positionX, positionY));
    }

    @Override
    public void loadSound() {

    }
}
