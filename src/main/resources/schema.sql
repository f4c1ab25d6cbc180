-- Applied at every start (spring.datasource.initialization-mode); it keeps existing tables and rows.
CREATE TABLE IF NOT EXISTS t_aircraft (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_equipment (
    id INT AUTO_INCREMENT PRIMARY KEY,
    num VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_device (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    device_type INT,
    equip_id INT,
    sys_id INT,
    sub_sys_id INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_department (
    id INT AUTO_INCREMENT PRIMARY KEY,
    department_name VARCHAR(255),
    parent_id INT,
    department_type INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_history (
    id INT AUTO_INCREMENT PRIMARY KEY,
    device_id INT,
    version VARCHAR(255),
    content TEXT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    begin_time VARCHAR(32),
    finish_time VARCHAR(32),
    user_ip VARCHAR(64),
    request_url VARCHAR(255),
    request_description VARCHAR(255),
    arguments TEXT,
    user_id INT,
    real_name VARCHAR(255),
    exec_status INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_rights (
    id INT AUTO_INCREMENT PRIMARY KEY,
    rights_path VARCHAR(255),
    rights_name VARCHAR(255),
    remark VARCHAR(255),
    is_hide INT
) DEFAULT CHARSET = utf8mb4;

-- rights: the role's rights ids, comma-separated, e.g. 1,5,12
CREATE TABLE IF NOT EXISTS t_role (
    id INT AUTO_INCREMENT PRIMARY KEY,
    role_name VARCHAR(255),
    rights TEXT NOT NULL DEFAULT ''
) DEFAULT CHARSET = utf8mb4;

-- is_enable: login refuses a user whose is_enable is 1
CREATE TABLE IF NOT EXISTS t_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(255),
    password VARCHAR(255),
    real_name VARCHAR(255),
    is_enable INT NOT NULL DEFAULT 0,
    role_id INT,
    department_id INT,
    img VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

-- User 1, admin / admin, passes every rights check; passwords are stored as BCrypt hashes.
INSERT IGNORE INTO t_user (id, user_name, password, real_name, is_enable) VALUES (1, 'admin', '$2a$10$npuoeUbHMsqHzAENyCaple.Cf0TJMVf.gDDq/FmU3hsiK5aVp4c/G', 'admin', 0);
