package behavior;

import java.util.Random;

import app.unit.BaseUnit;

/**
 * a wild animal grazing on the spot for 2 to 5 seconds before it goes idle again.
 */
public class EatBehavior {

    private static final Random random = new Random();

    private final BaseUnit animal;
    private float timer;
    private float duration;

    public EatBehavior(BaseUnit animal) {
        this.animal = animal;
    }

    public void start() {
        timer = 0;
        duration = 2 + random.nextFloat() * 3;
    }

    public void update(float delta) {
        timer += delta;
        if (timer >= duration) {
            animal.setIdle();
        }
    }
}
