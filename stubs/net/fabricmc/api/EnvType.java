// Stand-in for Fabric loader EnvType: host code for running the mod, not the mod's own.
package net.fabricmc.api;

public enum EnvType { CLIENT }
