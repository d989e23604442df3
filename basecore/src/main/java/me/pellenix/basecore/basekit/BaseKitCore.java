/*
 * Dispatches Bukkit events to annotated methods of registered BaseKit objects. Each BaseKit
 * constructor adds itself to the shared static list through registerBaseKit, and removeBaseKit
 * takes it out again. Every handler here walks that list and keeps the kits whose player UUID
 * matches the event's player. It then scans each kit's public methods for the annotation tied to
 * that event. Annotation elements act as filters, and an empty array lets everything through
 * because Main's contains helpers return true on empty input. A method that passes every filter is
 * invoked reflectively with the event as its only argument.
 */
package me.pellenix.basecore.basekit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.pellenix.basecore.Main;
import me.pellenix.basecore.general.BodyPart;
import me.pellenix.basecore.utils.MathUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The Class BaseKitCore.
 */
public class BaseKitCore implements Listener {

	/** The list of all BaseKits. */
	private static List<BaseKit> basekits = new ArrayList<BaseKit>();

	/**
	 * Register base kit.
	 *
	 * @param bk the bk
	 */
	public static void registerBaseKit(BaseKit bk) {
		// A kit added twice would appear twice in the list, and its methods would then be invoked
		// twice per event.
		basekits.add(bk);
	}

	/**
	 * Un register base kit.
	 *
	 * @param bk the bk
	 */
	public static void unRegisterBaseKit(BaseKit bk) {
		// List.remove uses equals, which BaseKit does not override, so this removes the first
		// entry that is this same instance.
		basekits.remove(bk);
	}

	/**
	 * The display name of an item in hand.
	 *
	 * @param item the item
	 * @return the name, or null when the item has no meta (AIR, an empty hand, has none)
	 */
	private static String handName(ItemStack item) {
		// An item without meta yields null, and stringArrayContains compares with p.equals(null),
		// so a non-empty hand_name list never matches such an item.
		return item.hasItemMeta() ? item.getItemMeta().getDisplayName() : null;
	}

	/**
	 * On interact with something.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onInteractEvent(PlayerInteractEvent e) {

		// Every registered kit is checked on every event, so the cost grows with the number of
		// kits times the number of their public methods.
		for (BaseKit b : basekits) {
			// The match is by UUID, so any Player object the kit holds for the same UUID counts as
			// the event's player.
			if (!b.getPlayer().getUniqueId().toString().equals(e.getPlayer().getUniqueId().toString())) continue;

			// getMethods returns only public methods, inherited ones included, so an annotated
			// private or protected method in a kit subclass is never found.
			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(InteractEvent.class)) continue;

				InteractEvent a = m.getAnnotation(InteractEvent.class);

				// The chance check runs before any other filter, and only when rand has at least
				// two elements; MathUtils.chance gets rand[0] and rand[1], and any further
				// elements are ignored. A one-element rand such as {5} skips this step, and the
				// method passes it.
				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				// Air clicks have no clicked block, so block_material does not filter them: a
				// method with block_material {STONE} still runs on RIGHT_CLICK_AIR unless its
				// action list excludes that action.
				if (e.getClickedBlock() != null)
					if (!Main.arrayContains(a.block_material(), e.getClickedBlock().getType())) continue;

				if (e.getPlayer().getItemInHand() == null)
					if (!Main.arrayContains(a.hand_material(), Material.AIR)) continue;

				if (!Main.arrayContains(a.hand_material(), e.getPlayer().getItemInHand().getType())) continue;

				// hand_name is matched against the item's display name with case-sensitive equals.
				if (e.getPlayer().getItemInHand() != null)
					if (!Main.stringArrayContains(a.hand_name(),
							handName(e.getPlayer().getItemInHand()))) continue;

				// arrayContains compares by identity, which is exact for enum constants such as
				// Action.
				if (!Main.arrayContains(a.action(), e.getAction())) continue;

				// An empty permission string means no permission is needed. Here it is the last
				// filter; the other handlers check it right after the chance.
				if (!a.permission().equals("")) if (!e.getPlayer().hasPermission(a.permission())) continue;

				try {
					// The event is passed as the only argument, so the annotated method must take
					// one parameter that accepts a PlayerInteractEvent.
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					// A wrong method signature (IllegalArgumentException) or an exception thrown
					// inside the method (InvocationTargetException) sends the InvalidAnnotation
					// message to the console. The loop then continues with the next method and
					// kit.
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On right-click an entity.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onRightInteractEntityEvent(PlayerInteractAtEntityEvent e) {

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(e.getPlayer().getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(RightClickEntityEvent.class)) continue;

				RightClickEntityEvent a = m.getAnnotation(RightClickEntityEvent.class);

				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				if (e.getPlayer().getItemInHand() == null)
					if (!Main.arrayContains(a.hand_material(), Material.AIR)) continue;

				if (!Main.arrayContains(a.hand_material(), e.getPlayer().getItemInHand().getType())) continue;

				if (e.getPlayer().getItemInHand() != null)
					if (!Main.stringArrayContains(a.hand_name(),
							handName(e.getPlayer().getItemInHand()))) continue;

				// This handler filters on the type of the right-clicked entity; it has no block or
				// action filter.
				if (!Main.arrayContains(a.entity(), e.getRightClicked().getType())) continue;

				if (!a.permission().equals("")) if (!e.getPlayer().hasPermission(a.permission())) continue;

				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On left-click an entity.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onLeftInteractEntityEvent(EntityDamageByEntityEvent e) {
		// Only damage where the damager is the player itself reaches this point. For a projectile
		// the damager is the projectile, and onDamageProjectileEvent handles that case.
		if (!(e.getDamager() instanceof Player)) return;

		Player p = (Player) e.getDamager();

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(p.getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(DamageEntityEvent.class)) continue;

				DamageEntityEvent a = m.getAnnotation(DamageEntityEvent.class);

				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				if (p.getItemInHand() == null) if (!Main.arrayContains(a.hand_material(), Material.AIR)) continue;

				if (!Main.arrayContains(a.hand_material(), p.getItemInHand().getType())) continue;

				if (p.getItemInHand() != null) if (!Main.stringArrayContains(a.hand_name(),
						handName(p.getItemInHand()))) continue;

				if (!Main.arrayContains(a.entity(), e.getEntity().getType())) continue;

				// UUID.toString gives lowercase hex with dashes and the comparison is
				// case-sensitive, so entity_uuid entries must be written that way to match.
				if (!Main.stringArrayContains(a.entity_uuid(), e.getEntity().getUniqueId().toString())) continue;

				if (!a.permission().equals("")) if (!p.hasPermission(a.permission())) continue;

				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On die.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onDeathEvent(PlayerDeathEvent e) {
		if (!(e.getEntity() instanceof Player)) return;

		Player p = e.getEntity();

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(p.getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(DeathEvent.class)) continue;

				DeathEvent a = m.getAnnotation(DeathEvent.class);

				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				if (!a.permission().equals("")) if (!p.hasPermission(a.permission())) continue;

				// The death cause is taken from the player's last damage cause; a player with none
				// passes only an empty cause filter.
				if (!Main.arrayContains(a.cause(), p.getLastDamageCause() == null ? null : p.getLastDamageCause().getCause())) continue;

				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On kill an entity.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onKillEvent(EntityDeathEvent e) {
		// getKiller is null unless a player killed the entity, so only kills credited to a player
		// reach that player's kit.
		if (e.getEntity().getKiller() == null) return;

		Player k = e.getEntity().getKiller();

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(k.getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(KillEvent.class)) continue;

				KillEvent a = m.getAnnotation(KillEvent.class);

				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				if (!a.permission().equals("")) if (!e.getEntity().getKiller().hasPermission(a.permission())) continue;

				if (!Main.arrayContains(a.entity(), e.getEntity().getType())) continue;

				if (e.getEntity().getKiller().getItemInHand() == null)
					if (!Main.arrayContains(a.hand_material(), Material.AIR)) continue;

				if (!Main.arrayContains(a.hand_material(), e.getEntity().getKiller().getItemInHand().getType())) continue;

				if (e.getEntity().getKiller().getItemInHand() != null)
					if (!Main.stringArrayContains(a.hand_name(),
							handName(e.getEntity().getKiller().getItemInHand()))) continue;

				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On launch a projectile.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onLaunchProjectileEvent(ProjectileLaunchEvent e) {
		// Only projectiles whose shooter is a Player are dispatched; those shot by dispensers or
		// mobs are ignored.
		if (!(e.getEntity().getShooter() instanceof Player)) return;
		Player p = (Player) e.getEntity().getShooter();

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(p.getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(LaunchProjectileEvent.class)) continue;

				LaunchProjectileEvent a = m.getAnnotation(LaunchProjectileEvent.class);

				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				if (!a.permission().equals("")) if (!p.hasPermission(a.permission())) continue;

				if (!Main.arrayContains(a.projectile_type(), e.getEntity().getType())) continue;

				if (!Main.stringArrayContains(a.projectile_uuid(), e.getEntity().getUniqueId().toString())) continue;

				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On hit a projectile.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onHitProjectileEvent(ProjectileHitEvent e) {
		// This works like the launch handler, with the same shooter, type and UUID filters, but on
		// ProjectileHitEvent.
		if (!(e.getEntity().getShooter() instanceof Player)) return;
		Player p = (Player) e.getEntity().getShooter();

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(p.getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(HitProjectileEvent.class)) continue;

				HitProjectileEvent a = m.getAnnotation(HitProjectileEvent.class);

				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				if (!a.permission().equals("")) if (!p.hasPermission(a.permission())) continue;

				if (!Main.arrayContains(a.projectile_type(), e.getEntity().getType())) continue;

				if (!Main.stringArrayContains(a.projectile_uuid(), e.getEntity().getUniqueId().toString())) continue;

				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On damage by a projectile.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onDamageProjectileEvent(EntityDamageByEntityEvent e) {
		// Projectile damage is credited to the shooter's kit. If the victim is a player, the same
		// event also reaches onDamageByEntityEvent, where the damager is the projectile.
		if (!(e.getDamager() instanceof Projectile)) return;
		Projectile proj = (Projectile) e.getDamager();
		if (!(proj.getShooter() instanceof Player)) return;
		Player p = (Player) proj.getShooter();

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(p.getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(DamageProjectileEvent.class)) continue;

				DamageProjectileEvent a = m.getAnnotation(DamageProjectileEvent.class);

				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				if (!a.permission().equals("")) if (!p.hasPermission(a.permission())) continue;

				if (!Main.arrayContains(a.projectile_type(), proj.getType())) continue;

				if (!Main.stringArrayContains(a.projectile_uuid(), proj.getUniqueId().toString())) continue;

				if (!Main.arrayContains(a.target_type(), e.getEntity().getType())) continue;

				// 404 is the documented off value. Example: with min_damage 2, damage 1.5 skips
				// the method and damage 5 passes; with max_damage left at 404 there is no upper
				// bound.
				if (a.min_damage() != 404)
					if (a.min_damage() > e.getDamage()) continue;

				if (a.max_damage() != 404)
					if (a.max_damage() < e.getDamage()) continue;

				// This is exact double equality: damage {4.0} matches 4.0 but not 4.0000001.
				if (!Main.arrayContains(a.damage(), e.getDamage())) continue;

				// The body part is computed from the hit entity's location and the projectile's
				// location.
				if (!Main.arrayContains(a.part(), BodyPart.touchAt(e.getEntity().getLocation(), proj.getLocation()))) continue;

				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On damaged by entity.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onDamageByEntityEvent(EntityDamageByEntityEvent e) {
		// Here the kit's player is the victim. The attacker filters use getDamager, which for a
		// shot arrow is the arrow, not its shooter.
		if (!(e.getEntity() instanceof Player)) return;

		Player p = (Player) e.getEntity();

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(p.getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(DamageByEntityEvent.class)) continue;

				DamageByEntityEvent a = m.getAnnotation(DamageByEntityEvent.class);

				if (a.rand().length > 1 && !MathUtils.chance(a.rand()[0], a.rand()[1])) continue;

				if (!a.permission().equals("")) if (!p.hasPermission(a.permission())) continue;

				if (!Main.arrayContains(a.entity(), e.getDamager().getType())) continue;

				if (!Main.stringArrayContains(a.entity_uuid(), e.getDamager().getUniqueId().toString())) continue;

				if (a.min_damage() != 404)
					if (a.min_damage() > e.getDamage()) continue;

				if (a.max_damage() != 404)
					if (a.max_damage() < e.getDamage()) continue;

				if (!Main.arrayContains(a.damage(), e.getDamage())) continue;

				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

	/**
	 * On getting damaged.
	 *
	 * @param e the e
	 */
	@EventHandler
	public void onDamageEvent(EntityDamageEvent e) {
		// Every damage of the kit's player, by an entity or not, reaches its @DamageEvent methods.
		if (!(e.getEntity() instanceof Player)) return;

		Player p = (Player) e.getEntity();

		for (BaseKit b : basekits) {
			if (!b.getPlayer().getUniqueId().toString().equals(p.getUniqueId().toString())) continue;

			for (Method m : b.getClass().getMethods()) {
				if (!m.isAnnotationPresent(DamageEvent.class)) continue;

				// DamageEvent has no filters, so every annotated public method of the matching kit
				// is invoked on each damage. A method whose parameter cannot take the actual event
				// type, such as one expecting EntityDamageByEntityEvent when plain damage arrives,
				// ends in the InvalidAnnotation message.
				try {
					m.invoke(b, e);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					Main.getMessageCore().sendDefault("InvalidAnnotation", Bukkit.getConsoleSender());
				}
			}
		}
	}

}
