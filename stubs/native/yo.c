/* placeholder */ int yo_placeholder;
