execute if block ~ ~ ~ copperworks:bound_copper_relay_radio at @s run playsound copperworks:radio_bound player @s ~ ~ ~
execute unless block ~ ~ ~ copperworks:bound_copper_relay_radio at @s run playsound copperworks:radio_fail player @s ~ ~ ~
