/*
 * Defines the fixed set of animals, each tying an integer id to an image, a name string and a
 * sound resource. Static lookups map an id back to its image or name resource, and random() picks
 * one animal with equal chance.
 */
package app.animal;

import com.jaldetor.R;

import java.util.Random;

public enum Animal {
    /**
     * Ids run from 0 to 11 in declaration order, so each id equals the constant's ordinal and a
     * grid position can be used as an id directly.
     */
    COW(0, R.drawable.cow, R.string.cow, R.raw.cow),
    PIG(1, R.drawable.pig, R.string.pig, R.raw.pig),
    LION(2, R.drawable.lion, R.string.lion, R.raw.lion),
    DOG(3, R.drawable.dog, R.string.dog, R.raw.dog),
    ELEPHANT(4, R.drawable.elephant, R.string.elephant, R.raw.elephant),
    FROG(5, R.drawable.frog_new, R.string.frog, R.raw.frog),
    HORSE(6, R.drawable.horse, R.string.horse, R.raw.horse),
    CAT(7, R.drawable.cat, R.string.cat, R.raw.cat),
    SHEEP(8, R.drawable.sheep, R.string.sheep, R.raw.sheep),
    ROOSTER(9, R.drawable.rooster, R.string.rooster, R.raw.rooster),
    BIRD(10, R.drawable.bird, R.string.bird, R.raw.bird),
    DONKEY(11, R.drawable.donkey, R.string.donkey, R.raw.donkey),

    ;

    // member variable
    public Integer imageRes;
    public Integer nameRes;
    public Integer soundRes;
    public Integer id;

    public static int getImageRes(int id) {
        for (Animal animal : values()) {
            // animal.id is an Integer, and == against an int unboxes it, so this compares values,
            // not references.
            if (animal.id == id) {
                return animal.imageRes;
            }
        }

        // An id outside 0 to 11 returns 0 instead of throwing.
        return 0;
    }

    public static int getNameRes(int id) {
        for (Animal animal : values()) {
            if (animal.id == id) {
                return animal.nameRes;
            }
        }

        return 0;
    }

    // constructor
    Animal(Integer id, Integer imageRes, Integer nameRes, Integer soundRes) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.soundRes = soundRes;
        this.id = id;
    }

    // return random animal
    public static Animal random() {
        Random rand = new Random();
        // nextInt(values().length) gives 0 to 11, one index per constant, so each animal is
        // equally likely; a new Random is built on every call.
        int index = rand.nextInt(Animal.values().length);
        return Animal.values()[index];
    }
}
