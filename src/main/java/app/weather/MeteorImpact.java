package app.weather;

/**
 * MeteorsPower applies this impact's damage once its 0.8 s ends.
 */
public class MeteorImpact extends Strike {

    public MeteorImpact(MeteorsPower power, t2.m_2 position) {
        super(power, position, StrikeType.METEOR);
    }

    @Override
    public void draw(f2.m_2 batch) {
        batch.w(power.getWorld().getTerrainRenderer().meteorImpactFrames.a(elapsed), getMinX(), getMinY());
    }
}
