/*
 * Registers two command trees with the dispatcher each time Forge fires the command registration
 * event. The timeStop tree sits behind a requires predicate. Each of its subcommands resolves
 * entity, boolean or integer arguments and hands them to ModCommand, which holds whatever state
 * these commands change. The libUtil tree builds tick and wait tasks from a tick count. Every
 * executes callback returns 0 once its work is done.
 */
package lormelor.kamenriderlib;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import lormelor.kamenriderlib.util.TickTask;
import lormelor.kamenriderlib.util.WaitTask;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With no bus named, the subscriber annotation attaches the static handlers to the Forge event
 * bus, where RegisterCommandsEvent is posted, so registerCommand needs no manual registration.
 */
@Mod.EventBusSubscriber
public class Command {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The requires predicate on the timeStop root also covers every subcommand under it: stop
        // <entity> <boolean>, the four list commands taking <entities>, and setTickRate <tick>
        // <player>.
        event.getDispatcher().register(
                Commands.m_82127_("timeStop").requires(source -> source.m_6761_(2)).then(Commands.m_82127_("stop")
                        .then(Commands.m_82129_("entity",EntityArgument.m_91470_())
                                .then(Commands.m_82129_("boolean",BoolArgumentType.bool())
                        .executes(commandContext -> {
                            // The boolean argument picks the branch. For example, timeStop stop @p
                            // true goes to ModCommand.play and the same command with false goes to
                            // ModCommand.replay; both get the context and the resolved entity.
                            if (commandContext.getArgument("boolean",Boolean.class)){
                                ModCommand.play(commandContext, EntityArgument.m_91452_(commandContext,"entity"));
                            }else {
                                ModCommand.replay(commandContext,EntityArgument.m_91452_(commandContext,"entity"));
                            }
                            return 0;
                        })))).then(Commands.m_82127_("addToWhiteList")
                                .then(Commands.m_82129_("entities", EntityArgument.m_91460_())
                                        .executes(commandContext -> {
                                            // The resolved entities argument is passed whole to
                                            // ModCommand in one call.
                                            ModCommand.addToList(EntityArgument.m_91461_(commandContext,"entities"));
                                            return 0;
                                        })))
                .then(Commands.m_82127_("removeFromWhiteList")
                                .then(Commands.m_82129_("entities", EntityArgument.m_91460_())
                                        .executes(commandContext -> {
                                            // Removal mirrors addToWhiteList with the same
                                            // argument form; the slow-list pair below follows the
                                            // same pattern with ModCommand's slow-list methods.
                                            ModCommand.removeFromList(EntityArgument.m_91461_(commandContext,"entities"));
                                            return 0;
                                        })))
                        .then(Commands.m_82127_("addToWhiteSlowList")
                                .then(Commands.m_82129_("entities", EntityArgument.m_91460_())
                                        .executes(commandContext -> {
                                            ModCommand.addToSlowList(EntityArgument.m_91461_(commandContext,"entities"));
                                            return 0;
                                        }))).then(Commands.m_82127_("removeFromWhiteSlowList")
                                .then(Commands.m_82129_("entities", EntityArgument.m_91460_())
                                        .executes(commandContext -> {
                                            ModCommand.removeFromSlowList(EntityArgument.m_91461_(commandContext,"entities"));
                                            return 0;
                                        }))).then(Commands.m_82127_("setTickRate")
                                .then(Commands.m_82129_("tick", IntegerArgumentType.integer())
                        .then(Commands.m_82129_("player",EntityArgument.m_91466_())
                        .executes(commandContext -> {
                            // IntegerArgumentType.integer() sets no bounds, so zero or negative
                            // tick values reach ModCommand.setTickRate without a check here.
                            ModCommand.setTickRate(commandContext,IntegerArgumentType.getInteger(commandContext,"tick"),
                                    EntityArgument.m_91452_(commandContext,"player"));
                            return 0;
                        }))
                        )));
        event.getDispatcher().register(Commands.m_82127_("libUtil")
                .then(Commands.m_82127_("tickTool")
                        .then(Commands.m_82127_("wait").then(Commands.m_82129_("tickTime",IntegerArgumentType.integer()).executes(commandContext -> {
                            // A WaitTask is built with an empty callback and the tickTime value
                            // and is not stored; any effect comes from the WaitTask constructor
                            // itself.
                            new WaitTask(tick -> {}, IntegerArgumentType.getInteger(commandContext,"tickTime"));
                            return 0;
                        }))
                        ).then(Commands.m_82127_("tick").then(Commands.m_82129_("tickTime", IntegerArgumentType.integer()).executes(commandContext -> {
                            // Same for TickTask, which also receives 1.0F as a third argument.
                            new TickTask(tick -> {}, IntegerArgumentType.getInteger(commandContext,"tickTime"),1.0F);
                            return 0;
                        })))).then(Commands.m_82127_("controlTick")));
    }
}
