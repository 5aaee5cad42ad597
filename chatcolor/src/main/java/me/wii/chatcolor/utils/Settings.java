package me.wii.chatcolor.utils;

//CLASSE QUE ARMAZENA A VERSÃO E O LINK DO PLUGIN
public class Settings {

	//VERSION
	public static String VERSION = "1.0.2";
	
	//PLUGIN SPIGOT LINK
	public static String PLUGIN_URL = "https://www.spigotmc.org/resources/chatcolors.75909/";
	
}
