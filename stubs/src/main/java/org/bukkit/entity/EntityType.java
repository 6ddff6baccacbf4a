// Stand-in for Bukkit's entity types (no registry serves Bukkit): the mobs MineBuilder's default
// configs name, each with the name that getName gives.
package org.bukkit.entity;

public enum EntityType {
    SHEEP("Sheep"), PIG("Pig"), CHICKEN("Chicken"), COW("Cow"), SQUID("Squid"), BLAZE("Blaze"),
    CREEPER("Creeper"), GHAST("Ghast"), SKELETON("Skeleton"), SLIME("Slime"), SPIDER("Spider"),
    CAVE_SPIDER("CaveSpider"), ZOMBIE("Zombie"), PIG_ZOMBIE("PigZombie"), WOLF("Wolf"),
    MAGMA_CUBE("LavaSlime"), ENDERMAN("Enderman"), SNOWMAN("SnowMan"), VILLAGER("Villager"),
    OCELOT("Ozelot"), IRON_GOLEM("VillagerGolem"), SILVERFISH("Silverfish"), ENDER_DRAGON("EnderDragon");

    private final String name;

    EntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static EntityType fromName(String name) {
        for (EntityType type : values()) {
            if (type.name.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
