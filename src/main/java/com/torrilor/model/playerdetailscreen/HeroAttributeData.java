/*
 * Groups three AttributeItemData blocks, each read from the JSON key named like its field. Any
 * absent key leaves its getter returning null.
 */
package com.torrilor.model.playerdetailscreen;

import java.io.Serializable;

public class HeroAttributeData implements Serializable {

    private AttributeItemData agility;
    private AttributeItemData intelligence;
    private AttributeItemData strength;

    public AttributeItemData getAgility() {
        return agility;
    }

    public AttributeItemData getIntelligence() {
        return intelligence;
    }

    public AttributeItemData getStrength() {
        return strength;
    }
}
