/*
 * Fires events on the test server at a test kit and checks which of its annotated methods run.
 * Each handler adds its name to ran, and fire clears that list, calls the event and returns the
 * names as a set, so their order does not count. JUnit makes a new test instance for each test, so
 * each test builds its own Kit for its player. The tests then set UUIDs, held items, permissions
 * and positions so that each annotation filter passes or fails one at a time.
 */
package me.pellenix.basecore.basekit;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import me.pellenix.basecore.Main;
import me.pellenix.basecore.TestServer;
import me.pellenix.basecore.general.AdvancedItem;
import me.pellenix.basecore.general.BodyPart;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftProjectile;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class BaseKitTest {
	/**
	 * Fixed UUIDs for the uuid filters; an entity only matches after setUniqueId gives it one of
	 * them.
	 */
	static final String ZOMBIE = "00000000-0000-0000-0000-00000000000a", ARROW = "00000000-0000-0000-0000-00000000000b";

	final CraftPlayer player = TestServer.SERVER.addPlayer("Steve");
	final Kit kit = new Kit(player);
	final CraftLivingEntity zombie = new CraftLivingEntity(EntityType.ZOMBIE, at(64));
	/**
	 * A stick named Wand, which is what the STICK material and Wand name filters look for.
	 */
	final AdvancedItem wand = new AdvancedItem(Material.STICK, 1, (short) 0, "Wand");

	public static class Kit extends BaseKit {
		final List<String> ran = new ArrayList<>();

		Kit(Player player) {
			super(player);
		}

		@InteractEvent(action = Action.RIGHT_CLICK_BLOCK, block_material = Material.CHEST)
		public void chest(PlayerInteractEvent e) { ran.add("chest"); }
		@InteractEvent(block_material = Material.STONE)
		public void stone(PlayerInteractEvent e) { ran.add("stone"); }
		@InteractEvent(hand_material = Material.AIR)
		public void emptyHand(PlayerInteractEvent e) { ran.add("emptyHand"); }
		@InteractEvent(hand_material = Material.STICK, hand_name = "Wand")
		public void wand(PlayerInteractEvent e) { ran.add("wand"); }
		@InteractEvent(permission = "kit.use")
		public void permitted(PlayerInteractEvent e) { ran.add("permitted"); }
		/**
		 * rand {1, 1} is expected to run on every event, and {0, 1} on none.
		 */
		@InteractEvent(rand = {1, 1})
		public void always(PlayerInteractEvent e) { ran.add("always"); }
		@InteractEvent(rand = {0, 1})
		public void never(PlayerInteractEvent e) { ran.add("never"); }
		/**
		 * This method is annotated for interact but takes a damage event, so the test expects it
		 * never to run and an InvalidAnnotation message to appear instead.
		 */
		@InteractEvent
		public void wrongParameter(EntityDamageEvent e) { ran.add("wrongParameter"); }
		/**
		 * A plain Bukkit handler, which runs for any player's interact while the kit is
		 * registered.
		 */
		@EventHandler
		public void own(PlayerInteractEvent e) { ran.add("own"); }

		@RightClickEntityEvent(entity = EntityType.PIG, hand_material = Material.STICK, hand_name = "Wand", permission = "kit.use")
		public void rightClick(PlayerInteractAtEntityEvent e) { ran.add("rightClick"); }

		@DamageEntityEvent(entity = EntityType.ZOMBIE, entity_uuid = ZOMBIE, hand_material = Material.AIR)
		public void hit(EntityDamageByEntityEvent e) { ran.add("hit"); }
		@DamageEntityEvent(hand_name = "Wand")
		public void hitWithWand(EntityDamageByEntityEvent e) { ran.add("hitWithWand"); }

		/**
		 * The damage bounds are inclusive: 2 and 5 pass, while 1.9 and 404 fail.
		 */
		@DamageProjectileEvent(projectile_type = EntityType.ARROW, projectile_uuid = ARROW, target_type = EntityType.ZOMBIE, min_damage = 2, max_damage = 5, part = BodyPart.Head)
		public void shot(EntityDamageByEntityEvent e) { ran.add("shot"); }
		@DamageProjectileEvent(damage = 3)
		public void shotForThree(EntityDamageByEntityEvent e) { ran.add("shotForThree"); }
		@DamageProjectileEvent
		public void shotAny(EntityDamageByEntityEvent e) { ran.add("shotAny"); }

		/**
		 * The zombie must be the damager here, hitting the kit's player for exactly 4.
		 */
		@DamageByEntityEvent(entity = EntityType.ZOMBIE, entity_uuid = ZOMBIE, min_damage = 4, max_damage = 4, damage = 4)
		public void hurt(EntityDamageByEntityEvent e) { ran.add("hurt"); }
		/**
		 * Runs for any damage to the kit's player, with or without a damaging entity.
		 */
		@DamageEvent
		public void damaged(EntityDamageEvent e) { ran.add("damaged"); }
		@DeathEvent(cause = DamageCause.FALL)
		public void fell(PlayerDeathEvent e) { ran.add("fell"); }

		@KillEvent(entity = EntityType.ZOMBIE, hand_material = Material.AIR)
		public void killZombie(EntityDeathEvent e) { ran.add("killZombie"); }
		@KillEvent(entity = EntityType.PLAYER)
		public void killPlayer(EntityDeathEvent e) { ran.add("killPlayer"); }
		@KillEvent(hand_name = "Wand")
		public void killWithWand(EntityDeathEvent e) { ran.add("killWithWand"); }

		@LaunchProjectileEvent(projectile_type = EntityType.ARROW, projectile_uuid = ARROW)
		public void launched(ProjectileLaunchEvent e) { ran.add("launched"); }
		@HitProjectileEvent(projectile_type = EntityType.ARROW, projectile_uuid = ARROW)
		public void landed(ProjectileHitEvent e) { ran.add("landed"); }
	}

	static Location at(double y) {
		return new Location(null, 0, y, 0);
	}

	static Set<String> set(String... names) {
		return new HashSet<>(Arrays.asList(names));
	}

	/** What the kit's methods ran for the event. */
	Set<String> fire(Event event) {
		kit.ran.clear();
		TestServer.call(event);
		return new HashSet<>(kit.ran);
	}

	PlayerInteractEvent click(Action action, Material block) {
		// The clicked block is a lambda giving its material, or null for a click that hits no
		// block.
		return new PlayerInteractEvent(player, action, null, block == null ? null : () -> block, BlockFace.UP);
	}

	@Test
	void interactRunsTheMethodsWhoseFiltersPass() {
		// The console size before firing marks where the InvalidAnnotation message should land.
		int console = TestServer.console().size();
		// With an empty hand and no permission, chest, emptyHand and always run, while stone fails
		// on the chest block. The first new console line must end with the InvalidAnnotation text.
		assertEquals(set("chest", "emptyHand", "always", "own"), fire(click(Action.RIGHT_CLICK_BLOCK, Material.CHEST)));
		assertTrue(TestServer.console().get(console).endsWith(Main.getMessageCore().getDefaults().get("InvalidAnnotation")));

		player.setItemInHand(wand);
		player.addPermission("kit.use");
		// With the wand held and kit.use granted, a left click in the air runs stone, wand and
		// permitted. Chest fails on the action, and emptyHand fails on the held stick.
		assertEquals(set("stone", "wand", "permitted", "always", "own"), fire(click(Action.LEFT_CLICK_AIR, null)));
	}

	@Test
	void rightClickEntity() {
		CraftEntity pig = new CraftEntity(EntityType.PIG, at(64));
		// The filters are met one at a time: nothing runs until the pig, the wand and the
		// permission all match, and a cow then fails again.
		assertEquals(set(), fire(new PlayerInteractAtEntityEvent(player, pig, null)));
		player.setItemInHand(wand);
		assertEquals(set(), fire(new PlayerInteractAtEntityEvent(player, pig, null)));
		player.addPermission("kit.use");
		assertEquals(set("rightClick"), fire(new PlayerInteractAtEntityEvent(player, pig, null)));
		assertEquals(set(), fire(new PlayerInteractAtEntityEvent(player, new CraftEntity(EntityType.COW, at(64)), null)));
	}

	@Test
	void damageEntity() {
		zombie.setUniqueId(UUID.fromString(ZOMBIE));
		// An empty hand and the fixed UUID run hit; a zombie with another UUID runs nothing.
		assertEquals(set("hit"), fire(new EntityDamageByEntityEvent(player, zombie, DamageCause.ENTITY_ATTACK, 4)));
		CraftLivingEntity other = new CraftLivingEntity(EntityType.ZOMBIE, at(64));
		assertEquals(set(), fire(new EntityDamageByEntityEvent(player, other, DamageCause.ENTITY_ATTACK, 4)));
		player.setItemInHand(wand);
		// Holding the wand drops hit, which needs an empty hand, and runs hitWithWand instead.
		assertEquals(set("hitWithWand"), fire(new EntityDamageByEntityEvent(player, zombie, DamageCause.ENTITY_ATTACK, 4)));
	}

	@Test
	void damageProjectileFiltersAndBounds() {
		player.teleport(at(70));
		CraftProjectile arrow = new CraftProjectile(EntityType.ARROW, at(65.5), player);
		arrow.setUniqueId(UUID.fromString(ARROW));
		// A damage of 3 is within 2 to 5 and equals 3, so all three projectile methods run.
		assertEquals(set("shot", "shotForThree", "shotAny"), fire(new EntityDamageByEntityEvent(arrow, zombie, DamageCause.PROJECTILE, 3)));
		assertEquals(set("shot", "shotAny"), fire(new EntityDamageByEntityEvent(arrow, zombie, DamageCause.PROJECTILE, 2)));
		assertEquals(set("shot", "shotAny"), fire(new EntityDamageByEntityEvent(arrow, zombie, DamageCause.PROJECTILE, 5)));
		// Outside 2 to 5, only the unfiltered shotAny is left.
		assertEquals(set("shotAny"), fire(new EntityDamageByEntityEvent(arrow, zombie, DamageCause.PROJECTILE, 1.9)));
		assertEquals(set("shotAny"), fire(new EntityDamageByEntityEvent(arrow, zombie, DamageCause.PROJECTILE, 404)));
		CraftLivingEntity pig = new CraftLivingEntity(EntityType.PIG, at(64));
		// A pig fails shot's target type but not shotForThree, which has no target filter.
		assertEquals(set("shotForThree", "shotAny"), fire(new EntityDamageByEntityEvent(arrow, pig, DamageCause.PROJECTILE, 3)));

		// At 65.3 the arrow is 1.3 above the zombie's feet, which is a body hit, so shot's Head
		// filter fails.
		arrow.teleport(at(65.3));
		assertEquals(set("shotForThree", "shotAny"), fire(new EntityDamageByEntityEvent(arrow, zombie, DamageCause.PROJECTILE, 3)));
	}

	@Test
	void damageByEntityAndDamage() {
		zombie.setUniqueId(UUID.fromString(ZOMBIE));
		// A damage of 4 meets both hurt's 4 to 4 range and its exact damage of 4.
		assertEquals(set("hurt", "damaged"), fire(new EntityDamageByEntityEvent(zombie, player, DamageCause.ENTITY_ATTACK, 4)));
		// 4.5 fails hurt's exact damage of 4, so only damaged runs.
		assertEquals(set("damaged"), fire(new EntityDamageByEntityEvent(zombie, player, DamageCause.ENTITY_ATTACK, 4.5)));
		assertEquals(set("damaged"), fire(new EntityDamageEvent(player, DamageCause.FALL, 2)));
		// Damage to the zombie is not damage to the kit's player, so nothing runs.
		assertEquals(set(), fire(new EntityDamageEvent(zombie, DamageCause.FALL, 2)));
	}

	@Test
	void deathByCause() {
		// The death cause comes from the last damage cause set just before the event, so a fall
		// runs fell and lava does not.
		player.setLastDamageCause(new EntityDamageEvent(player, DamageCause.FALL, 20));
		assertEquals(set("fell"), fire(new PlayerDeathEvent(player, new ArrayList<>(), 0, "Steve fell")));
		player.setLastDamageCause(new EntityDamageEvent(player, DamageCause.LAVA, 20));
		assertEquals(set(), fire(new PlayerDeathEvent(player, new ArrayList<>(), 0, "Steve burned")));
	}

	@Test
	void killAnEntityOrAPlayer() {
		zombie.setKiller(player);
		// The kit's player killed the zombie bare-handed, so killZombie runs and killWithWand
		// fails without the wand.
		assertEquals(set("killZombie"), fire(new EntityDeathEvent(zombie, new ArrayList<>())));
		CraftPlayer victim = TestServer.SERVER.addPlayer("Alex");
		victim.setKiller(player);
		// A player victim runs only killPlayer; killZombie fails on the entity type.
		assertEquals(set("killPlayer"), fire(new PlayerDeathEvent(victim, new ArrayList<>(), 0, "Alex died")));
		// A pig with no killer set runs nothing.
		assertEquals(set(), fire(new EntityDeathEvent(new CraftLivingEntity(EntityType.PIG, at(64)), new ArrayList<>())));
	}

	@Test
	void launchAndHitProjectile() {
		CraftProjectile arrow = new CraftProjectile(EntityType.ARROW, at(65), player);
		arrow.setUniqueId(UUID.fromString(ARROW));
		assertEquals(set("launched"), fire(new ProjectileLaunchEvent(arrow)));
		assertEquals(set("landed"), fire(new ProjectileHitEvent(arrow)));
		// A snowball fails the ARROW type filter of landed.
		assertEquals(set(), fire(new ProjectileHitEvent(new CraftProjectile(EntityType.SNOWBALL, at(65), player))));
	}

	@Test
	void aKitGetsOnlyItsPlayersEventsUntilReplacedOrRemoved() {
		// Another player's click still runs the plain handler own, but none of the annotated
		// methods.
		assertEquals(set("own"), fire(new PlayerInteractEvent(TestServer.SERVER.addPlayer("Alex"), Action.LEFT_CLICK_AIR, null, null, BlockFace.UP)));
		assertSame(kit, BaseKit.getBaseKit(player));

		// A second kit for the same player replaces the first one, which then gets nothing, not
		// even own.
		Kit second = new Kit(player);
		assertSame(second, BaseKit.getBaseKit(player));
		assertEquals(set(), fire(click(Action.LEFT_CLICK_AIR, null)));
		assertTrue(second.ran.contains("own") && second.ran.contains("stone"));

		// After removeBaseKit, the player has no kit and the removed kit gets no events at all.
		second.removeBaseKit();
		second.ran.clear();
		assertNull(BaseKit.getBaseKit(player));
		assertEquals(set(), fire(click(Action.LEFT_CLICK_AIR, null)));
		assertEquals(new ArrayList<>(), second.ran);
	}
}
